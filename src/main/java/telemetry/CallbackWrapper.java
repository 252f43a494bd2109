package telemetry;

/**
 * Holds the listener that a request's result is handed to; the result task delivers to it on the
 * caller's chosen thread, and drops the result when no listener is set.
 */
public final class CallbackWrapper implements ResultCallback {
    /**
     * A null listener means the result is dropped.
     */
    public ResultListener listener;
}
