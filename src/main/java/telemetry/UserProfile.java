/*
 * An ExecutorService whose execute posts each task to the main looper. submit and invokeAll come
 * from AbstractExecutorService and run on top of execute.
 */
package telemetry;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs work on the main thread; it cannot be shut down. */
public class UserProfile extends AbstractExecutorService {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    /**
     * Shutdown does nothing. The service never reports itself shut down or terminated,
     * awaitTermination returns false at once, and no queued work is ever handed back.
     */
    @Override public void shutdown() { }
    @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
    @Override public boolean isShutdown() { return false; }
    @Override public boolean isTerminated() { return false; }
    @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return false; }
}
