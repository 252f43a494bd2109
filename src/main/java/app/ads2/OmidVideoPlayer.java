package app.ads2;

/**
 * A video player measured by Open Measurement: it plays through its media player and reports to
 * its session tracker.
 */
public class OmidVideoPlayer extends VideoPlayer {
    /**
     * The constructor leaves the inherited volume at 1.0 and events empty.
     */
    public final MediaPlayer mediaPlayer;
    public final OmidSessionTracker omidTracker;

    public OmidVideoPlayer(MediaPlayer mediaPlayer, OmidSessionTracker omidTracker) {
        this.mediaPlayer = mediaPlayer;
        this.omidTracker = omidTracker;
    }
}
