package app.ads2;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * A background task in the AsyncTask style: doInBackground runs on the given executor, then
 * onPostExecute on the main thread, and the SerialTaskQueue that ran it starts its next task.
 */
public abstract class ObjectNotifyHandler {
    /** What a task works for. */
    public interface Listener {
    }

    /** What a task's result is kept in. */
    public interface Target {
    }

    public final Listener listener;
    public SerialTaskQueue queue;

    public ObjectNotifyHandler(Listener listener) {
        this.listener = listener;
    }

    public abstract Object doInBackground(Object... params);

    public void onPostExecute(Object result) {
    }

    public final void executeOnExecutor(Executor executor, Object... params) {
        // Bound to the main looper whatever thread calls, so onPostExecute always runs on the main
        // thread.
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Object result = doInBackground(params);
            main.post(() -> {
                onPostExecute(result);
                // The queue's next task starts only after this task's onPostExecute has run.
                if (queue != null) {
                    queue.runNext();
                }
            });
        });
    }
}
