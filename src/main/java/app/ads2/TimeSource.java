package app.ads2;

/**
 * The clock a pending load is timed by.
 */
public interface TimeSource {
}
