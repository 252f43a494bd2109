/*
 * Posts each runnable to a handler on the main looper, and hands promises back unchanged.
 */
package io.belriza;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs listener callbacks on the main thread.
 */
public final class CallbackDispatcher implements Dispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable, RejectionListener rejectionListener) {
        // Posting queues the runnable behind pending main-thread messages, so it runs later even
        // when called from the main thread.
        handler.post(runnable);
    }

    @Override
    public Promise chain(Promise promise) {
        return promise;
    }
}
