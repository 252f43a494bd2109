package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executors of the protection tasks: one background thread and the main thread. */
public class TaskExecutorProvider {
    /**
     * One thread runs background tasks one at a time, in the order they were submitted.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public Executor getExecutor(ThreadType type) {
        // Anything other than MAIN goes to the background thread.
        return type == ThreadType.MAIN ? main::post : background;
    }
}
