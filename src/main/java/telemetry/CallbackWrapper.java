package telemetry;

/** Carries the listener a network result goes to. */
public class CallbackWrapper implements ResultCallback<Result> {
    public final ResultListener listener;

    public CallbackWrapper(ResultListener listener) {
        this.listener = listener;
    }
}
