/*
 * Wraps captured objects for several deferred jobs. The main one, apply, runs against an open
 * SQLite database and writes one event with its transport context, split payload and metadata
 * rows. It returns the new event id, or -1 when the store is at its size limit. c() passes an
 * event through a pair of scheduler calls, invoke forwards format and listener notifications, and
 * onClick delegates to a debugger helper.
 */
package com.applovin.exoplayer2.actions;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.sdk.o_2;

import f4.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import q3.m_2;

public final class t_2 implements p_2.a_2, d_2.a_2, y3.b_2.a_2, x3.q_2.b_2, v5.n_2.a_2 {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public t_2(Object object, Object object2, Object object3, int n) {
        this.c = n;
        this.d = object;
        this.e = object2;
        this.f = object3;
    }

    // Stores an event unless the database is full; payloads above the inline limit go to event_payloads in chunks.
    @Override
    public final Object apply(Object object) {
        x3.q_2 store = (x3.q_2) d;
        m_2 event = (m_2) e;
        q3.q_2 eventContext = (q3.q_2) f;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) object;
        n3.b_2 ignored = x3.q_2.h;
        long pageCount = store.k().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Database size is page_size times page_count. Once it reaches store.f.e(), the event is
        // not written: store.f gets 1, CACHE_FULL and the transport name, and -1 is returned.
        long databaseSize = store.k().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxSize = store.f.e();
        Long result;
        if (databaseSize >= maxSize) {
            store.f(1L, u3.c_2.a_2.CACHE_FULL, event.h());
            result = -1L;
        } else {
            // An existing context row is reused. Otherwise a new one is inserted with
            // next_request_ms 0, adding Base64-encoded extras with default flags only when extras
            // exist.
            Long contextId = store.l(sQLiteDatabase, eventContext);
            long contextRowId;
            if (contextId != null) {
                contextRowId = contextId;
            } else {
                ContentValues contextValues = new ContentValues();
                contextValues.put("backend_name", eventContext.b());
                contextValues.put("priority", Integer.valueOf(a4.a_2.a(eventContext.d())));
                contextValues.put("next_request_ms", Integer.valueOf(0));
                if (eventContext.c() != null) {
                    contextValues.put("extras", Base64.encodeToString(eventContext.c(), 0));
                }
                contextRowId = sQLiteDatabase.insert("transport_contexts", null, contextValues);
            }
            int maxInlineSize = store.f.d();
            byte[] payload = event.e().b;
            // Payloads up to the limit stay in the events row. Larger ones store an empty payload
            // there with inline false, so their bytes live only in event_payloads.
            boolean inline = payload.length <= maxInlineSize;
            ContentValues values = new ContentValues();
            values.put("context_id", Long.valueOf(contextRowId));
            values.put("transport_name", event.h());
            values.put("timestamp_ms", Long.valueOf(event.f()));
            values.put("uptime_ms", Long.valueOf(event.i()));
            values.put("payload_encoding", event.e().a.a);
            values.put("code", event.d());
            values.put("num_attempts", Integer.valueOf(0));
            values.put("inline", Boolean.valueOf(inline));
            values.put("payload", inline ? payload : new byte[0]);
            long eventId = sQLiteDatabase.insert("events", null, values);
            if (!inline) {
                // Chunks are numbered from 1: 2500 bytes with a 1000-byte limit gives ceil(2.5) =
                // 3 chunks. They cover [0,1000), [1000,2000) and [2000,2500), the last one
                // shorter.
                int chunkCount = (int) Math.ceil((double) payload.length / maxInlineSize);
                for (int i = 1; i <= chunkCount; ++i) {
                    byte[] chunk = Arrays.copyOfRange(payload, (i - 1) * maxInlineSize, Math.min(i * maxInlineSize, payload.length));
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("event_id", Long.valueOf(eventId));
                    contentValues.put("sequence_num", Integer.valueOf(i));
                    contentValues.put("bytes", chunk);
                    sQLiteDatabase.insert("event_payloads", null, contentValues);
                }
            }
            // Writes one event_metadata row per metadata entry, keyed by the new event id.
            for (Map.Entry entry : Collections.unmodifiableMap(event.c()).entrySet()) {
                ContentValues metadataValues = new ContentValues();
                metadataValues.put("event_id", Long.valueOf(eventId));
                metadataValues.put("name", (String) entry.getKey());
                metadataValues.put("value", (String) entry.getValue());
                sQLiteDatabase.insert("event_metadata", null, metadataValues);
            }
            result = eventId;
        }
        return result;
    }

    @Override
    public Object c() {
        v3.a_2 scheduler = (v3.a_2) d;
        q3.q_2 eventContext = (q3.q_2) e;
        m_2 event = (m_2) f;
        // Passes the context and event to d.a1 before calling a.a with the context and 1; always
        // returns null.
        scheduler.d.a1(eventContext, event);
        scheduler.a.a(eventContext, 1);
        return null;
    }

    @Override
    public final void invoke(Object object) {
        switch (c) {
            case 0: {
                a_2.L((b_2.a_2) d, (j_2) e, (com.applovin.exoplayer2.h.m_2) f, (b_2) object);
                return;
            }
            default: {
                c4.b_2.a_2 target = (c4.b_2.a_2) d;
                b4.l0_2 format = (b4.l0_2) e;
                i_2 info = (i_2) f;
                c4.b_2 listener = (c4.b_2) object;
                // For any c other than 0, the three listener calls run in this fixed order: h0
                // with the format, c with the format and info, then h with 2 and the format.
                listener.h0(target, format);
                listener.c(target, format, info);
                listener.h(target, 2, format);
            }
        }
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.c((com.applovin.impl.mediation.debugger.ui.a.d_2) d, (List) e,
                (o_2) f, source, item);
    }
}
