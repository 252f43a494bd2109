package flags;

/** Holds the flag state in use. */
public final class FlagStates {
    /**
     * Starts as an empty snapshot rather than null.
     */
    public static FlagState current = new FlagState();
}
