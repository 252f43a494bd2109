package app.ads2;

/**
 * Told once a pending load finishes: whether it succeeded, how long it took and its sequence number.
 */
public interface CompletionCallback {
    /**
     * durationMillis is an int, so durations beyond about 24.8 days overflow.
     */
    void onComplete(boolean success, int durationMillis, int sequence);
}
