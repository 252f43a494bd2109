package app.ads2;

/**
 * A playing ad told about volume changes through its measurement tracker.
 */
public class VolumeTarget {
    /**
     * The tracker that volume changes are passed to. It is set once, at construction.
     */
    public final OmidSessionTracker tracker;

    public VolumeTarget(OmidSessionTracker tracker) {
        this.tracker = tracker;
    }
}
