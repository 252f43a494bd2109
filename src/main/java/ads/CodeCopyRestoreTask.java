package ads;

/** A checked cast: the value as the given type, or a ClassCastException naming both. */
public final class CodeCopyRestoreTask {
    /**
     * Null passes through as null, whatever the type.
     */
    public static <T> T cast(Object value, Class<T> type) {
        return type.cast(value);
    }
}
