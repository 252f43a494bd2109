package flags;

/** Reads a flag's value. */
public interface DeleteConfirmAction {
    /**
     * Returns the flag's value as an Object; callers cast it themselves.
     */
    Object get();
}
