package app.ads2;

/**
 * The state of the requests made for one host.
 */
public final class RequestState {
    /**
     * Fixed at construction; a different host needs a new state.
     */
    public final RequestHost host;

    public RequestState(RequestHost host) {
        this.host = host;
    }
}
