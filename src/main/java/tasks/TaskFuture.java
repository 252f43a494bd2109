package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A protection task whose result the caller can wait for. */
public class TaskFuture extends FutureTask<Object> {
    /**
     * This is a plain FutureTask; get() blocks until the callable has run.
     */
    public TaskFuture(Callable<Object> callable) {
        super(callable);
    }
}
