package app.ads2;

/**
 * Owns a request host; RequestStateFactory makes the state for its current host.
 */
public interface StateOwner {
    /**
     * Read when a state is made, so the host current at that moment is used.
     */
    RequestHost getHost();
}
