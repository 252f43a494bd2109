package app.ads2;

/**
 * An event of an ad session, keyed in the SessionStore by its id.
 */
public final class SessionEvent {
    /**
     * The SessionStore key; events with equal ids share one entry.
     */
    public final String id;

    public SessionEvent(String id) {
        this.id = id;
    }
}
