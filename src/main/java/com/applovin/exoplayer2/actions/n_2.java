/*
 * Captures a b_2.a_2 value for a later listener callback; invoke casts its argument to b_2 and
 * calls a_2.P when c is 0, otherwise a_2.h.
 */
package com.applovin.exoplayer2.actions;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;

public final class n_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;

    public n_2(b_2.a_2 target, int type) {
        c = type;
        d = target;
    }

    @Override
    public final void invoke(Object object) {
        b_2 listener = (b_2) object;
        if (c == 0) {
            a_2.P(
                    d, listener
                );
            return;
        }
        a_2.h(
                d, listener
            );
    }
}
