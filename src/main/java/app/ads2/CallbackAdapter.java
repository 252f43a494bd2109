package app.ads2;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

/**
 * One adapter for several callback interfaces; each method casts target to the type its interface
 * expects, so a mismatched target throws ClassCastException.
 */
public final class CallbackAdapter implements OnSuccessListener, y3.b_2.a_2, x3.q_2.b_2, v5.n_2.a_2, h4.l_2, io.belriza.r4_2 {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(RejectedExecutionException exception) {
        ((io.belriza.i_2)this.target).y.error("Could not handle app resume, SDK is shutting down", exception);
    }

    @Override
    public Object apply(Object database) {
        x3.q_2 store = (x3.q_2)this.target;
        SQLiteDatabase db = (SQLiteDatabase)database;
        n3.b_2 encoding = x3.q_2.h;
        Objects.requireNonNull(store);
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.d.a()).execute();
        return null;
    }

    @Override
    public Object c() {
        w3.m_2 flusher = (w3.m_2)this.target;
        for (q3.q_2 event : flusher.b.V()) {
            flusher.c.a(event, 1);
        }
        return null;
    }

    @Override
    public h4.h_2[] createExtractors_2() {
        b4.l0_2 format = (b4.l0_2)this.target;
        h4.h_2[] extractors = new h4.h_2[1];
        h5.j_2 decoderFactory = h5.j_2.a_7;
        extractors[0] = decoderFactory.b(format) ? new h5.k_2(decoderFactory.a(format), format) : new f5.k_2.b_2(format);
        return extractors;
    }

    @Override
    public void invoke(Object listener) {
        b4.g1_2 info = (b4.g1_2)this.target;
        b4.i1_2.d_2 playerListener = (b4.i1_2.d_2)listener;
        int ignored = b4.e0_2.e0;
        playerListener.F(info.f);
    }

    @Override
    public void onSuccess(Object result) {
        Function1 callback = (Function1)this.target;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
