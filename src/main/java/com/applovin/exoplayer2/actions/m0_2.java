/*
 * Defers one listener notification until a listener is supplied. The constructor captures a
 * b_2.a_2 value, a flag and an int. invoke passes them, together with the listener cast to b_2, to
 * a_2.W when c is 0 or to a_2.d for any other c.
 */
package com.applovin.exoplayer2.actions;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;

public final class m0_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final boolean e;
    public final int f;

    public m0_2(b_2.a_2 target, boolean flag, int value, int type) {
        c = type;
        d = target;
        e = flag;
        f = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (c) {
            case 0: {
                a_2.W(
                                d, e, f, (
                                b_2
                                ) obj
                );
                return;
            }
            default: {
                a_2.d(
                                d, e, f, (
                                b_2
                                ) obj
                );
            }
        }
    }
}
