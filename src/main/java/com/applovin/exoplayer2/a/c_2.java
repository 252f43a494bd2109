/*
 * Holds one event time and, on invoke, passes it with the listener to a_2.q when the kind is 0 and
 * to a_2.m otherwise.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class c_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;

    public c_2(b_2.a_2 eventTime, int kind) {
        c = kind;
        d = eventTime;
    }

    @Override
    public final void invoke(Object o) {
        switch (c) {
            case 0:
                a_2.q(d, (b_2) o);
                return;
            default:
                a_2.m(d, (b_2) o);
                return;
        }
    }
}
