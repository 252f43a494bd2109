package app.ads2;

import java.util.Objects;

/**
 * Fold step: the outcome value is only null-checked. It clears the event's id entry, then records
 * the event with the snapshot data.
 */
public final class SessionUpdateAction extends jc.j_2 implements ic.p_2 {
    public final SessionStore store;
    public final SessionEvent event;

    @Override
    public Object invoke(Object obj, Object obj2) {
        SessionSnapshot snapshot = (SessionSnapshot) obj;
        outcome.OutcomeValue value = (outcome.OutcomeValue) obj2;
        jc.i_2.j(snapshot, "$this$fold");
        jc.i_2.j(value, "it");
        SessionStore store = this.store;
        SessionEvent event = this.event;
        Objects.requireNonNull(store);
        // The clear must come before record so the new data is not wiped.
        store.update(event.id, null);
        store.record(event, snapshot.data);
        return xb.j_2.a;
    }

    public SessionUpdateAction(SessionStore store, SessionEvent event) {
        super(2);
        this.store = store;
        this.event = event;
    }
}
