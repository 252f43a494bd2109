package app.ads2;

import callbacks.Callback;

/**
 * The SDK's listener registry as its per-listener steps (ListenerInvoker, ListenerNotifier) see
 * it: each registered listener is reached through a ListenerHandler.
 */
public final class ListenerRegistry {

    /** One registered listener: receives an event by name with its message and result callback, or with its value. */
    public interface ListenerHandler {
        void dispatch(String name, String message, Callback callback);

        /**
         * Unlike dispatch, passes a value and no result callback.
         */
        void onEvent(String name, Object value);
    }
}
