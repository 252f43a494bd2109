/*
 * Pairs a target and a payload with a kind code so that one class can serve as token callback,
 * database function, critical section and listener event. Its main work loads the stored events of
 * one transport context. The events query is capped at a row limit taken from the store. A second
 * query then fetches the metadata rows for those event ids, a k0_2 callback groups them by id, and
 * each event that has metadata is rebuilt with it. The other methods cast the stored pair and
 * forward it.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import b4.q0_2;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.mediation.debugger.ui.a.l_2;

import f4.e_2;

import io.adjoe.protection.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import q3.m_2;

import w3.k_2;

import x3.j_2;

public final class i0_2
        implements p_2.a_2,
        y3.b_2.a_2,
        x3.q_2.b_2,
        v5.n_2.a_2,
        DeviceUtils.a_2 {
    /**
     * Kind code read only by invoke: 0, 1, 4 and 5 pick their own calls, and any other value falls
     * to the default v call.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public i0_2(Object target, Object payload, int kind) {
        this.c = kind;
        this.d = target;
        this.e = payload;
    }

    public void a(String token) {
        Context context = (Context) d;
        g.v_2 details = (g.v_2) e;
        // Field b keeps the token even when d throws; a failure is reported both through a.b with
        // the details and through e, and then flag i is cleared.
        io.adjoe.protection.a_2.b = token;
        try {
            io.adjoe.protection.a_2.d(context, token);
        } catch (Exception exception) {
            io.adjoe.protection.a_2.a.b("register_token_error", details, exception);
            io.adjoe.protection.a_2.e(new tb.b_2("Prepare advertisingId error", exception));
            io.adjoe.protection.a_2.i = false;
        }
    }

    @Override
    public Object apply(Object obj) {
        x3.q_2 store = (x3.q_2) d;
        q3.q_2 transportContext = (q3.q_2) e;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        n3.b_2 ignoredEncoding = x3.q_2.h;
        Objects.requireNonNull(store);
        ArrayList list = new ArrayList<>();
        // With no id for the context, no events are read and list stays empty.
        Long contextId = store.l(database, transportContext);
        if (contextId != null) {
            // Only rows of this context are read, at most store.f.c() of them, and the cursor is
            // handed with list to an l_2 callback.
            x3.q_2.r(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                    "context_id = ?",
                    new String[]{contextId.toString()},
                    null,
                    null,
                    null,
                    String.valueOf(store.f.c())
            ), new l_2(store, list, transportContext));
        }
        HashMap map = new HashMap<>();
        // Builds the id list with commas only between items; events 4, 7 and 9 give "event_id IN
        // (4,7,9)", and because the ids are longs the text holds only digits.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            sb.append(((j_2) list.get(i)).b());
            if (i < list.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Kind 3 of k0_2 fills map with each event id and its set of name/value entries.
        x3.q_2.r(database.query("event_metadata",
                new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new k0_2(map, 3));
        // Attach the loaded metadata to each event that has any.
        ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            j_2 event = (j_2) listIterator.next();
            // Events without metadata are left unchanged in the list.
            if (!map.containsKey(event.b())) {
                continue;
            }
            m_2.a_2 eventBuilder = event.a().j();
            for (x3.q_2.c_2 metadata : (Set<x3.q_2.c_2>) map.get(event.b())) {
                eventBuilder.a(metadata.a, metadata.b);
            }
            long id = event.b();
            q3.q_2 eventContext = event.c();
            m_2 updated = eventBuilder.b();
            // set swaps the element in place, keeping the order, for a copy that carries the
            // metadata under the same id and context.
            listIterator.set(new x3.b_2(id, eventContext, updated));
        }
        return list;
    }

    @Override
    public Object c() {
        k_2 watch = (k_2) d;
        q3.q_2 transportContext = (q3.q_2) e;
        return watch.c.G(transportContext);
    }

    @Override
    public void invoke(Object obj) {
        switch (c) {
            case 0:
                a_2.u((b_2.a_2) d, (an.a_2) e, (b_2) obj);
                return;
            case 1:
                a_2.v((b_2.a_2) d, (o_2) e, (b_2) obj);
                return;
            case 4: {
                c4.b_2.a_2 source = (c4.b_2.a_2) d;
                q0_2 value = (q0_2) e;
                ((c4.b_2) obj).n(source, value);
                return;
            }
            case 5: {
                c4.b_2.a_2 source = (c4.b_2.a_2) d;
                e_2 value = (e_2) e;
                c4.b_2 listener = (c4.b_2) obj;
                // Two notifications go out: m with the value, then l0 with the constant 1 and the
                // same value.
                listener.m(source, value);
                listener.l0(source, 1, value);
                return;
            }
            default: {
                c4.b_2.a_2 source = (c4.b_2.a_2) d;
                h5.c_2 value = (h5.c_2) e;
                ((c4.b_2) obj).v(source, value);
                return;
            }
        }
    }
}
