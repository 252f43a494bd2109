package app.ads2;

/**
 * Told the video's playback position each time the progress loop ticks.
 */
public interface ProgressListener {
    void onProgress(long position);
}
