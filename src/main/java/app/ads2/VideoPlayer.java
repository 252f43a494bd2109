package app.ads2;

/**
 * The player of a video ad: its volume, the events it reports and its playback error.
 */
public class VideoPlayer {
    public float volume = 1.0f;
    public final java.util.List<Integer> events = new java.util.ArrayList<>();
    public boolean failed;

    public void sendEvent(int event) {
        events.add(event);
    }

    public void onPlaybackError() {
        failed = true;
        // Sets failed and then records -1 in events; each further error adds another -1.
        sendEvent(-1);
    }
}
