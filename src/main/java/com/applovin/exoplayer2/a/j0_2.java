/*
 * Carries a source and an exception to a listener: kind 0 calls a_2.K and any other kind calls
 * a_2.x, each with the listener that invoke receives.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class j0_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final Exception e;

    public j0_2(b_2.a_2 target, Exception exception, int kind) {
        this.c = kind;
        this.d = target;
        this.e = exception;
    }

    @Override
    public final void invoke(Object obj) {
        switch (c) {
            case 0:
                a_2.K(this.d, this.e, (b_2) obj);
                return;
            default:
                a_2.x(this.d, this.e, (b_2) obj);
                return;
        }
    }
}
