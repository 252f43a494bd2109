package app.ads2;

/**
 * One showing of an ad: where it is shown, its type, renderer, player and trackers, and the
 * counts that keep its completion and recording from being reported more than twice.
 */
public class AdSession {
    public final Metrics metrics = new Metrics();
    public String location;
    public String type;
    public Renderer renderer;
    public VideoPlayer player;
    public VideoTracker tracker = new VideoTracker();
    public AdUnit adUnit;
    public AdType adType;
    public CompleteRequest completeRequest;
    public ImpressionCallback impressionCallback;

    public AdSession(String location, String type) {
        this.location = location;
        this.type = type;
    }

    /** How often completion and recording were reported, and the load and render times. */
    public static final class Metrics {
        public int completeCount;
        public int recordCount;
        public Float loadTime;
        public Float renderTime;
    }
}
