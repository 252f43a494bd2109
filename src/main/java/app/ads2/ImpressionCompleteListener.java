package app.ads2;

/**
 * Told when an impression completes and when it is recorded, with its load and render times.
 */
public interface ImpressionCompleteListener {
    void onImpressionComplete();

    /**
     * The times are nullable Floats and may be null.
     */
    void onImpressionRecorded(String location, Float loadTime, Float renderTime);
}
