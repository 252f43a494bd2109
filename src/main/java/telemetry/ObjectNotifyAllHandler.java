package telemetry;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A task whose result the caller can wait for. */
public class ObjectNotifyAllHandler<T> extends FutureTask<T> {
    public ObjectNotifyAllHandler(Callable<T> callable) {
        super(callable);
    }

    /**
     * A Runnable task completes with a null result.
     */
    public ObjectNotifyAllHandler(Runnable runnable) {
        super(runnable, null);
    }
}
