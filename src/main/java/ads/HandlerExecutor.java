/*
 * Adapts an Android Handler to the executor interface by posting each runnable to the handler's
 * message queue.
 */
package ads;

import android.os.Handler;

// Executes incoming runnables asynchronously with a Handler.
public final class HandlerExecutor implements RunnableExecutor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean enqueue(Runnable runnable) {
        return handler.post(runnable);
    }
}
