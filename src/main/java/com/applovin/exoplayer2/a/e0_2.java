/*
 * Holds up to three objects and a kind. invoke forwards them with the listener to a_2.l for kind 0
 * and to a_2.r otherwise. apply runs a clean-up pass on a database for the SQLiteEventStore given
 * as the first object.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * apply is the body of SQLiteEventStore's clean-up function; the store's Function interface is
 * package-private in the served library, so the class cannot declare it.
 */
public final class e0_2 implements p_2.a_2 {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public e0_2(Object first, Object second, Object third, int kind) {
        c = kind;
        d = first;
        e = second;
        f = third;
    }

    /**
     * Runs the update statement first, then reports each select row, with column 0 as a count and
     * column 1 as a name, as a max-retries drop on the store; the finally block closes the cursor
     * even if recording throws.
     */
    public Object apply(Object o) {
        SQLiteEventStore store = (SQLiteEventStore) this.d;
        String updateSql = (String) this.e;
        String selectSql = (String) this.f;
        SQLiteDatabase database = (SQLiteDatabase) o;
        database.compileStatement(updateSql).execute();
        Cursor cursor = database.rawQuery(selectSql, null);
        try {
            while (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                String name = cursor.getString(1);
                store.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, name);
            }
        } finally {
            cursor.close();
        }
        // The delete runs only after every select row has been recorded, and apply then always
        // returns null.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public void invoke(Object o) {
        switch (c) {
            case 0:
                a_2.l((b_2.a_2) d, (com.applovin.exoplayer2.v_2) e, (h_2) f, (b_2) o);
                return;
            default:
                a_2.r((b_2.a_2) d, (j_2) e, (m_2) f, (b_2) o);
                return;
        }
    }
}
