/*
 * Holds two objects and a kind. invoke forwards them with the listener to a_2.E for kind 0 and to
 * a_2.g0 otherwise. execute records dropped-event counts for an Uploader.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.Internals;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;
import java.util.Set;

public final class f0_2 implements p_2.a_2, SynchronizationGuard.CriticalSection {
    public final int c;
    public final Object d;
    public final Object e;

    public f0_2(Object first, Object second, int kind) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.d;
        Map counts = (Map) this.e;
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            ((ClientHealthMetricsStore) Internals.field(uploader, "clientHealthMetricsStore")).recordLogEventDropped(
                    ((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public void invoke(Object o) {
        switch (c) {
            case 0:
                a_2.E((b_2.a_2) d, (String) e, (b_2) o);
                return;
            default:
                a_2.g0((b_2.a_2) d, (ak) e, (b_2) o);
                return;
        }
    }
}
