package app.ads2;

import kotlin.Unit;
import callbacks.Callback;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Lambda function to invoke callback from ListenerHandler container for corresponding event source
 * @note Signature: (ListenerHandler) -> Unit
 */
public final class ListenerInvoker extends Lambda implements Function1 {
    /**
     * Event whose name and message are forwarded to each listener handler.
     */
    public final EventSource event;
    public final Callback callback;

    @Override
    public Object invoke(Object listener) {
        // Argument must be a ListenerRegistry.ListenerHandler, otherwise the cast throws
        // ClassCastException.
        ListenerRegistry.ListenerHandler listenerHandler = (ListenerRegistry.ListenerHandler) listener;
        listenerHandler.dispatch(event.getName(), event.getMessage(), callback);
        return Unit.INSTANCE;
    }

    public ListenerInvoker(EventSource event, Callback callback) {
        // Arity 1: invoked with a single handler argument.
        super(1);
        this.event = event;
        this.callback = callback;
    }
}
