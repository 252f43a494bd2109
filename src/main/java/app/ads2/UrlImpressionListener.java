package app.ads2;

/**
 * Told that an impression's url was recorded.
 */
public interface UrlImpressionListener {
    /**
     * Called on success only; this interface reports no failure.
     */
    void onSuccess();
}
