/*
 * Byte Buddy filterable lists of annotation descriptions, with lookup by annotation type and
 * filtering by type set. AbstractAnnotations implements the lookups as linear scans over get and
 * size, and its subclasses only supply those two. ArrayAnnotations holds loaded annotation
 * instances and converts each one on access, while ListAnnotations holds descriptions directly.
 * EmptyAnnotations answers every query with not found, false or itself. Filtered and sub-list
 * results are rewrapped as ListAnnotations through wrap.
 */
package reflect.annotations;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.bytebuddy.description.annotation.AnnotationDescription;
import net.bytebuddy.matcher.FilterableList;
import net.bytebuddy.description.type.TypeDescription;

public interface Annotations extends FilterableList<AnnotationDescription, Annotations> {
    Annotations excludeTypes(Set<? extends TypeDescription> set);

    <T extends Annotation> AnnotationDescription.Loadable<T> findAnnotation(Class<T> cls);

    boolean isAnnotationPresent(Class<? extends Annotation> cls);

    /**
     * Arrays.asList gives a fixed-size view backed by the passed array rather than a copy, so
     * later writes to that array show through.
     */
    public static class ArrayAnnotations extends AbstractAnnotations {
        public final List<? extends Annotation> annotations;

        public ArrayAnnotations(Annotation... annotationArray) {
            this.annotations = Arrays.asList(annotationArray);
        }

        @Override
        public AnnotationDescription get(int index) {
            // A new ForLoadedAnnotation description is built on each call; an index outside
            // 0..size()-1 throws from List.get.
            return AnnotationDescription.ForLoadedAnnotation.of(this.annotations.get(index));
        }

        @Override
        public int size() {
            return this.annotations.size();
        }
    }

    /**
     * Size is zero, so every iteration over it is empty and each lookup reports absence.
     */
    public static class EmptyAnnotations extends FilterableList.Empty<AnnotationDescription, Annotations> implements Annotations {
        @Override
        public <T extends Annotation> AnnotationDescription.Loadable<T> findAnnotation(Class<T> cls) {
            return null;
        }

        @Override
        public boolean isAnnotationPresent(Class<? extends Annotation> cls) {
            return false;
        }

        @Override
        public Annotations excludeTypes(Set<? extends TypeDescription> set) {
            return this;
        }
    }

    public static class ListAnnotations extends AbstractAnnotations {
        public final List<? extends AnnotationDescription> items;

        public ListAnnotations(List<? extends AnnotationDescription> list) {
            this.items = list;
        }

        @Override
        public AnnotationDescription get(int index) {
            return this.items.get(index);
        }

        @Override
        public int size() {
            return this.items.size();
        }
    }

    public static abstract class AbstractAnnotations extends FilterableList.AbstractBase<AnnotationDescription, Annotations> implements Annotations {
        @Override
        protected Annotations wrap(List list) {
            return new ListAnnotations(list);
        }

        // Keeps the entries whose type is not in the set and that are visible
        @Override
        public Annotations excludeTypes(Set<? extends TypeDescription> set) {
            ArrayList arrayList = new ArrayList(size());
            for (AnnotationDescription annotationInfo : this) {
                // An entry is kept only if its type is outside the set and isInherited() is true.
                // Example: [A inherited, B not inherited, C inherited] with set {C} gives [A].
                if (!set.contains(annotationInfo.getAnnotationType()) && annotationInfo.isInherited()) {
                    arrayList.add(annotationInfo);
                }
            }
            return new ListAnnotations(arrayList);
        }

        @Override
        public boolean isAnnotationPresent(Class<? extends Annotation> cls) {
            for (AnnotationDescription annotationInfo : this) {
                // The scan stops at the first entry whose annotation type represents cls; an empty
                // list returns false.
                if (annotationInfo.getAnnotationType().represents(cls)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public <T extends Annotation> AnnotationDescription.Loadable<T> findAnnotation(Class<T> cls) {
            for (AnnotationDescription annotationInfo : this) {
                if (annotationInfo.getAnnotationType().represents(cls)) {
                    // Only the first matching entry is prepared as a Loadable typed to cls; null
                    // is returned when none matches, so callers must check for it.
                    return annotationInfo.prepare(cls);
                }
            }
            return null;
        }
    }
}
