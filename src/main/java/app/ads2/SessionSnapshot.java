package app.ads2;

/**
 * The session data taken at one moment, which SessionUpdateAction records for an event.
 */
public final class SessionSnapshot {
    /**
     * Recorded under the event's id as given; null is allowed.
     */
    public final Object data;

    public SessionSnapshot(Object data) {
        this.data = data;
    }
}
