package app.ads2;

/**
 * One showing of an ad (the impression's dependencies): where it is shown, its type, renderer,
 * player and trackers, the SDK parts it is shown with, and the counts that keep its completion and
 * recording from being reported more than twice.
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
    // The SDK parts the impression's factories (ViewModelFactory, SessionEnderFactory,
    // RenderModelImplFactory) read; the last three are of SDK types their callers do not name.
    public SessionRequest sessionRequest;
    public Identity identity;
    public Clock clock;
    public NetworkClient networkClient;
    public Settings settings;
    public AdStateStore logger;
    public Scheduler scheduler;
    public MeasurementHolder measurement;
    public Object deviceInfo;
    public Object viewTracker;
    public Object sessionFactory;

    /**
     * Only location and type are set here. Every other part except metrics and tracker starts
     * null.
     */
    public AdSession(String location, String type) {
        this.location = location;
        this.type = type;
    }

    /** How often completion and recording were reported, and the load and render times. */
    public static final class Metrics {
        public int completeCount;
        public int recordCount;
        /**
         * Boxed Float so an unmeasured time stays null rather than reading as zero.
         */
        public Float loadTime;
        public Float renderTime;
    }
}
