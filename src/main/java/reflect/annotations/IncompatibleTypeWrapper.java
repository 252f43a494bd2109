/*
 * Byte Buddy annotation value for a property whose type does not match: resolve throws
 * IncompatibleClassChangeError carrying the stored class's toString.
 */
package reflect.annotations;

public class IncompatibleTypeWrapper<W> extends net.bytebuddy.description.annotation.AnnotationValue.Loaded.AbstractBase.ForUnresolvedProperty<W> {
    public final Class<?> type;

    public IncompatibleTypeWrapper(Class<?> cls) {
        this.type = cls;
    }

    @Override
    public W resolve() {
        throw new IncompatibleClassChangeError(this.type.toString());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("/* Warning type incompatibility! \"");
        builder.append(this.type.getName());
        builder.append("\" */");
        return builder.toString();
    }
}
