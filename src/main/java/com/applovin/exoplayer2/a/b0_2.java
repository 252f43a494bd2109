/*
 * Bundles two stored objects for several unrelated callbacks. Each callback casts the fields to
 * the types it needs, so the constructor arguments must match the method that will be called. Only
 * invoke reads the kind: 0 and 1 forward to a_2 helpers, 2 and 3 report a decoder release and
 * cues, and any other value reports video enabling. onEvent and then ignore the kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RequestDeduplicator;

import io.belriza.AttributionListener;
import io.belriza.AttributionResponse;
import io.belriza.BelriZaOwner;
import io.belriza.ListenerRegistry;

import java.util.List;

public final class b0_2 implements p_2.a_2, ListenerSet.Event, Continuation, ListenerRegistry.Listener {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * first goes to d and second to e; nothing checks that kind matches the argument types.
     */
    public b0_2(Object first, Object second, int kind) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public void onEvent(Object o) {
        BelriZaOwner sdk = (BelriZaOwner) this.d;
        AttributionResponse response = (AttributionResponse) this.e;
        AttributionListener listener = (AttributionListener) o;
        sdk.callbackDispatcher.execute(() -> listener.onAttribution(response),
                rejected -> sdk.logger.error("Could not call attribution subscription, SDK is shutting down", rejected));
    }

    @Override
    public void invoke(Object o) {
        switch (c) {
            case 0:
                a_2.h0((b_2.a_2) this.d, (m_2) this.e, (b_2) o);
                return;
            case 1:
                a_2.T((b_2.a_2) this.d, (Exception) this.e, (b_2) o);
                return;
            case 2:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.d;
                    String name = (String) this.e;
                    ((AnalyticsListener) o).onVideoDecoderReleased(eventTime, name);
                    return;
                }
            case 3:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.d;
                    List items = (List) this.e;
                    ((AnalyticsListener) o).onCues(eventTime, items);
                    return;
                }
            default:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.d;
                    DecoderCounters counters = (DecoderCounters) this.e;
                    AnalyticsListener listener = (AnalyticsListener) o;
                    // The generic renderer callback that also got the counters is gone from the
                    // served ExoPlayer, so only the video one is called.
                    listener.onVideoEnabled(eventTime, counters);
                    return;
                }
        }
    }

    @Override
    public Object then(Task task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.d;
        String key = (String) this.e;
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(key);
            return task;
        }
    }
}
