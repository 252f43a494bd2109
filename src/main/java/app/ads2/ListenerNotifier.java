/*
 * Function applied to a listener handler that forwards the captured source's name and value to its
 * onEvent, reading both from the source at each call; a null handler makes checkNotNullParameter
 * throw.
 */
package app.ads2;

public final class ListenerNotifier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EventSource source;

    public ListenerNotifier(EventSource source) {
        super(1);
        this.source = source;
    }

    @Override
    public Object invoke(Object obj) {
        ListenerRegistry.ListenerHandler it = (ListenerRegistry.ListenerHandler) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$this$forEachListener");
        it.onEvent(this.source.getName(), this.source.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
