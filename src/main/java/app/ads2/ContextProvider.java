package app.ads2;

import android.os.Handler;

/**
 * Gives the main-thread handler that request results are delivered on.
 */
public interface ContextProvider {
    /**
     * Results posted here run in the order of the main thread's message queue.
     */
    Handler mainHandler();
}
