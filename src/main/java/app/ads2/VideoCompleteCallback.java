package app.ads2;

/**
 * Told when an ad's video played to its end and when the ad was shown.
 */
public interface VideoCompleteCallback {
    /**
     * The times are boxed and so may be null.
     */
    void onVideoComplete(String location, Float playbackTime, Float totalTime);

    void onAdShown();
}
