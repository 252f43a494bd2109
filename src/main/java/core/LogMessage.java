package core;

/** A log line with its level (2 info, 4 error). */
public final class LogMessage {
    /**
     * No range check is made; any int is kept as given.
     */
    public final int level;
    public final String message;

    public LogMessage(int level, String message) {
        this.level = level;
        this.message = message;
    }
}
