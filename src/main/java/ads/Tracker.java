package ads;

/** Tracks the SDK's sessions; listeners are told of its changes. */
public final class Tracker {
    /**
     * Declares no methods, so any class can implement it.
     */
    public interface Listener {
    }
}
