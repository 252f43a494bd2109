/*
 * Stores one listener call so it can be replayed later on each listener. Kind 0, set by the
 * event-time constructor, passes the stored fields and the listener to a_2.e0. Kind 1, set by the
 * position constructor, reports a position discontinuity.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.l.p_2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class a0_2 implements p_2.a_2, ListenerSet.Event {
    public final int c;
    public final int d;
    public final Object e;
    public final Object f;

    @Override
    public final void invoke(Object o) {
        switch (c) {
            case 0:
                a_2.e0((b_2.a_2) this.e, (ab_2) this.f, this.d, (b_2) o);
                return;
            default:
                {
                    int reason = this.d;
                    Player.PositionInfo oldPosition = (Player.PositionInfo) this.e;
                    Player.PositionInfo newPosition = (Player.PositionInfo) this.f;
                    Player.Listener listener = (Player.Listener) o;
                    // The reason-only overload runs first, then the overload with the old and new
                    // positions, and both get the same reason.
                    listener.onPositionDiscontinuity(reason);
                    listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
                    return;
                }
        }
    }

    public a0_2(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        c = 1;
        this.d = reason;
        this.e = oldPosition;
        this.f = newPosition;
    }

    public a0_2(b_2.a_2 eventTime, ab_2 item, int index) {
        c = 0;
        this.e = eventTime;
        this.f = item;
        this.d = index;
    }
}
