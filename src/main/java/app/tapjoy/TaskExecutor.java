package app.tapjoy;

import android.os.Looper;

import ads.Logger2;

/** Runs SDK work on the main thread: at once when already there, else posted to it. */
public final class TaskExecutor {
    /**
     * On the main thread the task finishes before execute returns. Elsewhere it is only queued.
     */
    public static void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            Logger2.mainHandler().post(task);
        }
    }
}
