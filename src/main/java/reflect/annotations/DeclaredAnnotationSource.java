/*
 * Source of an element's declared annotations; NoDeclaredAnnotations is an enum singleton
 * returning a new EmptyAnnotations on every call.
 */
package reflect.annotations;

public interface DeclaredAnnotationSource {
    Annotations getDeclaredAnnotations();

    public enum NoDeclaredAnnotations implements DeclaredAnnotationSource {
        INSTANCE;

        @Override
        public Annotations getDeclaredAnnotations() {
            return new Annotations.EmptyAnnotations();
        }
    }
}
