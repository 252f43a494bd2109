package tasks;

/** The threads the protection tasks run on. */
public enum ThreadType {
    /**
     * Every type other than MAIN runs on the background executor.
     */
    BACKGROUND,
    MAIN
}
