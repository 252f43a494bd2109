package reflect.annotations;

public class IncompatibleTypeWrapper<W> extends ValueModel.Loaded.Support.Base<W> {
    public final Class<?> type;

    public IncompatibleTypeWrapper(Class<?> cls) {
        this.type = cls;
    }

    @Override
    public W fail() {
        // Always throws, with the message naming the incompatible type.
        throw new IncompatibleClassChangeError(this.type.toString());
    }

    @Override
    public String toString() {
        // Renders the type name inside a comment-style warning instead of a value.
        StringBuilder builder = android.support.v4.media.a_2.g("/* Warning type incompatibility! \"");
        builder.append(this.type.getName());
        builder.append("\" */");
        return builder.toString();
    }
}
