package reflect.annotations;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import lists.SelectableList;
import types.TypeInfo;

/**
 * Read-only list of annotation entries with lookup by annotation class.
 */
public interface Annotations extends SelectableList<AnnotationInfo, Annotations> {
    Annotations excludeTypes(Set<? extends TypeInfo> set);

    <T extends Annotation> AnnotationInfo.Value<T> findAnnotation(Class<T> cls);

    boolean isAnnotationPresent(Class<? extends Annotation> cls);

    public static class ArrayAnnotations extends AbstractAnnotations {
        public final List<? extends Annotation> annotations;

        public ArrayAnnotations(Annotation... annotationArray) {
            // Arrays.asList wraps the array without copying, so later writes to the passed array
            // show through this list.
            this.annotations = Arrays.asList(annotationArray);
        }

        @Override
        public AnnotationInfo get(int index) {
            // A new wrapper is made on every call, so repeated get(i) returns distinct objects.
            return new AnnotationInfo.Direct<>(this.annotations.get(index));
        }

        @Override
        public int size() {
            return this.annotations.size();
        }
    }

    /**
     * Nothing can match, so lookups return null or false and excludeTypes returns this same
     * instance.
     */
    public static class EmptyAnnotations extends SelectableList.EmptyList<AnnotationInfo, Annotations> implements Annotations {
        @Override
        public <T extends Annotation> AnnotationInfo.Value<T> findAnnotation(Class<T> cls) {
            return null;
        }

        @Override
        public boolean isAnnotationPresent(Class<? extends Annotation> cls) {
            return false;
        }

        @Override
        public Annotations excludeTypes(Set<? extends TypeInfo> set) {
            return this;
        }
    }

    public static class ListAnnotations extends AbstractAnnotations {
        public final List<? extends AnnotationInfo> items;

        public ListAnnotations(List<? extends AnnotationInfo> list) {
            this.items = list;
        }

        @Override
        public AnnotationInfo get(int index) {
            return this.items.get(index);
        }

        @Override
        public int size() {
            return this.items.size();
        }
    }

    public static abstract class AbstractAnnotations extends SelectableList.BaseList<AnnotationInfo, Annotations> implements Annotations {
        @Override
        public SelectableList wrapList(List list) {
            // Lets base-list operations return an Annotations backed by the given list.
            return new ListAnnotations(list);
        }

        // Keeps the entries whose type is not in the set and that are visible
        @Override
        public Annotations excludeTypes(Set<? extends TypeInfo> set) {
            // Builds a new list and leaves the receiver unchanged; with an empty set, only the
            // visible entries remain.
            ArrayList arrayList = new ArrayList(size());
            for (AnnotationInfo annotationInfo : this) {
                if (!set.contains(annotationInfo.getType()) && annotationInfo.isVisible()) {
                    arrayList.add(annotationInfo);
                }
            }
            return new ListAnnotations(arrayList);
        }

        @Override
        public boolean isAnnotationPresent(Class<? extends Annotation> cls) {
            // Unlike excludeTypes, this ignores visibility, so invisible entries still count as
            // present.
            for (AnnotationInfo annotationInfo : this) {
                if (annotationInfo.getType().matches(cls)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public <T extends Annotation> AnnotationInfo.Value<T> findAnnotation(Class<T> cls) {
            for (AnnotationInfo annotationInfo : this) {
                // Only the first matching entry's value is returned; null when none match, as in
                // the empty list.
                if (annotationInfo.getType().matches(cls)) {
                    return annotationInfo.getValue(cls);
                }
            }
            return null;
        }
    }
}
