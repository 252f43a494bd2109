/*
 * Bundles several callback behaviours in one class around an untyped target that each method casts
 * to the type it needs, with kind set by the constructor (0 for the Context form, 5 for the
 * no-argument form, otherwise given). a() reports whether the target's session field f is present
 * and its c() returns true. c(), d() and e() each take the target's lock o, update its state and
 * unlock in finally. Only kind 6 changes toString.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class AdSessionCallbacks implements j6.e0_2, i6.b1, f7.x7_2 {
    /**
     * Each method casts this to its own expected type, so calling a method the stored object does
     * not fit throws ClassCastException.
     */
    public Object target;
    // Selects which of the merged behaviours this instance provides
    public final int kind;

    public AdSessionCallbacks() {
        this.kind = 5;
    }

    public AdSessionCallbacks (Context context) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        target = context;
    }

    @Override
    public boolean a() {
        // A missing session gives false rather than an exception.
        i6.d1_2 session = ((i6.k0_2) target).f;
        return session != null && session.c();
    }

    @Override
    public void b(String name, String message, Bundle bundle) {
        // A null or empty name skips this branch and hands "auto", "_err" and the bundle to the
        // target's o().
        if (!TextUtils.isEmpty(name)) {
            Objects.requireNonNull((f7.y5_2) target);
            f7.q4_2.j();
            throw null;
        }

        ((f7.y5_2) target).o("auto", "_err", bundle);
    }

    public AdSessionCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public String toString () {
        switch (kind) {
            default:
                return super.toString();

            // Here target must be a String; "x" gives "<x>".
            case 6:
                StringBuilder sb = new StringBuilder();
                sb.append('<');
                sb.append((String) target);
                sb.append('>');
                return sb.toString();
        }
    }

    @Override
    public void c(Bundle bundle) {
        ((i6.o_2) target).o.lock();

        try {
            // The first bundle is kept as is; later non-null bundles merge into it with putAll,
            // later keys overwriting earlier ones, and a null bundle is ignored.
            if (((i6.o_2) target).k == null) {
                ((i6.o_2) target).k = bundle;
            } else if (bundle != null) {
                ((i6.o_2) target).k.putAll(bundle);
            }

            ((i6.o_2) target).l = com.google.android.gms.common.ConnectionResult.RESULT_SUCCESS;
            i6.o_2.m((i6.o_2) target);
        } finally {
            ((i6.o_2) target).o.unlock();
        }
    }

    @Override
    public void d(int intValue, boolean wasClean) {
        ((i6.o_2) target).o.lock();

        try {
            // With n clear and m present and reporting k0() true, n is set and g.b() runs; a
            // second such call finds n set, clears it and goes to l().
            if (((i6.o_2) target).n || ((i6.o_2) target).m == null || !((i6.o_2) target).m.k0()) {
                ((i6.o_2) target).n = false;
                i6.o_2.l((i6.o_2) target, intValue, wasClean);
                return;
            }

            ((i6.o_2) target).n = true;
            ((i6.o_2) target).g.b(intValue);
        } finally {
            ((i6.o_2) target).o.unlock();
        }
    }

    @Override
    public void e(com.google.android.gms.common.ConnectionResult cn) {
        ((i6.o_2) target).o.lock();

        try {
            ((i6.o_2) target).l = cn;
            i6.o_2.m((i6.o_2) target);
        } finally {
            ((i6.o_2) target).o.unlock();
        }
    }
}
