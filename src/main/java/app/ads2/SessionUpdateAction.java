/*
 * Applies a session event to a SessionStore when invoked with a snapshot and an outcome value, as
 * a two-argument Kotlin function.
 */
package app.ads2;

import java.util.Objects;

public final class SessionUpdateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final SessionStore store;
    public final SessionEvent event;

    @Override
    public Object invoke(Object obj, Object obj2) {
        SessionSnapshot snapshot = (SessionSnapshot) obj;
        outcome.OutcomeValue value = (outcome.OutcomeValue) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapshot, "$this$fold");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
        SessionStore store = this.store;
        SessionEvent event = this.event;
        // A null store throws here. Then update runs with the event id and null, before record
        // stores the event with the snapshot's data.
        Objects.requireNonNull(store);
        store.update(event.id, null);
        store.record(event, snapshot.data);
        return kotlin.Unit.INSTANCE;
    }

    public SessionUpdateAction(SessionStore store, SessionEvent event) {
        super(2);
        this.store = store;
        this.event = event;
    }
}
