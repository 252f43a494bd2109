/*
 * Adapts one captured pair, d and e, to six callback shapes; each method casts the pair to its own
 * types, and only invoke(Object) consults c. apply answers whether any stored event belongs to a
 * transport context. invoke forwards listener events and onFailure reports integrity token
 * failures. The remaining methods delegate to static helpers with the pair.
 */
package com.applovin.exoplayer2.actions;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import b4.f1_2;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.a.d_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.tasks.OnFailureListener;

import io.adjoe.protection.j_2;

import java.util.Objects;

public final class r_2 implements p_2.a_2, p_2.b_2, com.applovin.impl.sdk.utils.b_2.a_2, x3.q_2.b_2,
        v5.n_2.a_2, OnFailureListener {
    public final int c;
    public final Object d;
    public final Object e;

    public r_2(Object object, Object object2, int n) {
        this.c = n;
        this.d = object;
        this.e = object2;
    }

    @Override
    public final Object apply(Object object) {
        x3.q_2 store = (x3.q_2) d;
        q3.q_2 eventContext = (q3.q_2) e;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) object;
        n3.b_2 ignored = x3.q_2.h;
        // Resolves the context's row id first; an unknown context means no events, so false
        // returns before any query runs.
        Long contextId = store.l(sQLiteDatabase, eventContext);
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 stops at the first matching row; the cursor goes with a0_2.e to x3.q_2.r, whose
        // result is returned as a Boolean.
        return (Boolean) x3.q_2.r(
                        store.k().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), com.applovin.exoplayer2.e.i.a0_2.e
                );
    }

    @Override
    public final void invoke(Object object) {
        // Value 0 forwards to a_2.d0, value 4 reports e as an f1_2 through M, and any other value
        // reports e as an exception through r.
        switch (c) {
            case 0: {
                a_2.d0((b_2.a_2) d, (com.applovin.exoplayer2.g.a_2) e, (b_2) object);
                return;
            }
            case 4: {
                c4.b_2.a_2 target = (c4.b_2.a_2) d;
                f1_2 value = (f1_2) e;
                ((c4.b_2) object).M(target, value);
                return;
            }
            default: {
                c4.b_2.a_2 target = (c4.b_2.a_2) d;
                Exception exception = (Exception) e;
                ((c4.b_2) object).r(target, exception);
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        j_2 protection = (j_2) d;
        g.v_2 listener = (g.v_2) e;
        Objects.requireNonNull(protection);
        // An h6.b_2 is wrapped in a tb.b_2 whose message adds the status code, e.g. "Status code:
        // 7 Message: ..."; any other exception is passed on unchanged.
        if (exception instanceof h6.b_2) {
            h6.b_2 statusError = (h6.b_2) exception;
            String message = android.support.v4.media.a_2.g("integrity token api error, Status code: ")
                    .append(statusError.c.d).append(" Message: ").append(statusError.getMessage()).toString();
            protection.d.b("integrity token error", listener, new tb.b_2(message, statusError));
        } else {
            protection.d.b("integrity token error", listener, exception);
        }
    }

    @Override
    public final void invoke(Object object, m_2 event) {
        a_2.M((
                a_2
                ) d, (an) e, (
                b_2
                ) object, event);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        d_2.b(
                (com.applovin.impl.mediation.debugger.b.a.a_2) d, (o_2) e, (MaxDebuggerAdUnitDetailActivity) activity
        );
    }
}
