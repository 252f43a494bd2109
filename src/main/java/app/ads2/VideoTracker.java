package app.ads2;

/**
 * Keeps the video's duration as the template reports it, with the volume it was reported at.
 */
public class VideoTracker {
    public float duration;
    public float volume;

    /**
     * Both are replaced together, so volume always belongs to the last reported duration.
     */
    public void onDurationChanged(float volume, float duration) {
        this.duration = duration;
        this.volume = volume;
    }
}
