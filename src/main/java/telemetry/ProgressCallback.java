package telemetry;

/** Told how much of a download has arrived. */
public interface ProgressCallback {
    /**
     * This may be called many times per download.
     */
    void onProgress(long done, long total);
}
