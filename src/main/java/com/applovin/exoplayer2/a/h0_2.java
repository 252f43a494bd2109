/*
 * Wraps two objects and a kind code in one callback that serves as listener-set event, critical
 * section, deferred handler, review completion handler and registry listener. Each method casts
 * the stored pair to the types it needs and forwards them, and only invoke branches on the kind
 * code. On the review path, the review manager launches its flow once the review-info task
 * succeeds, and a failed task is logged instead.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;

import com.applovin.exoplayer2.Internals;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.talletec.dailywinr.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import io.belriza.BelriZaOwner;
import io.belriza.ListenerRegistry;
import io.belriza.RetargetingParameters;
import io.belriza.RetargetingParametersListener;

public final class h0_2
        implements p_2.a_2,
        SynchronizationGuard.CriticalSection,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        Deferred.DeferredHandler,
        OnCompleteListener<ReviewInfo>,
        ListenerRegistry.Listener {
    /**
     * Kind code used only by invoke: 0, 1, 2 and 4 pick named calls, and any other value reports a
     * tracks change.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public h0_2(Object target, Object payload, int kind) {
        this.c = kind;
        this.d = target;
        this.e = payload;
    }

    @Override
    public void onEvent(Object obj) {
        BelriZaOwner sdk = (BelriZaOwner) d;
        RetargetingParameters parameters = (RetargetingParameters) e;
        RetargetingParametersListener listener = (RetargetingParametersListener) obj;
        // The listener is called through the SDK's callback dispatcher; if the dispatcher rejects
        // the task, the rejection is logged and not rethrown.
        sdk.callbackDispatcher.execute(() -> listener.onRetargetingParameters(parameters),
                rejected -> sdk.logger.error("Could not call retargeting parameter subscription, SDK is shutting down", rejected));
    }

    @Override
    public Object execute() {
        Uploader watch = (Uploader) d;
        TransportContext transportContext = (TransportContext) e;
        // Reads the uploader's eventStore field through Internals.field and returns, as the
        // critical section's result, whether events are pending for this context.
        return ((EventStore) Internals.field(watch, "eventStore")).hasPendingEventsFor(transportContext);
    }

    @Override
    public void invoke(Object obj, FlagSet events) {
        // The flag set is paired with the collector's eventTimes map so that each listener
        // receives the flagged events together with their times in one Events object.
        DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) d;
        Player player = (Player) e;
        ((AnalyticsListener) obj).onEvents(player, new AnalyticsListener.Events(events,
                (SparseArray<AnalyticsListener.EventTime>) Internals.field(collector, "eventTimes")));
    }

    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler first = (Deferred.DeferredHandler) d;
        Deferred.DeferredHandler second = (Deferred.DeferredHandler) e;
        // Both handlers get the same provider, first before second, which chains two handlers into
        // one.
        first.handle(provider);
        second.handle(provider);
    }

    @Override
    public void invoke(Object obj) {
        switch (c) {
            case 0:
                a_2.R((b_2.a_2) d, (e_2) e, (b_2) obj);
                return;
            case 1:
                a_2.o((b_2.a_2) d, (Exception) e, (b_2) obj);
                return;
            case 2:
                a_2.V((b_2.a_2) d, (ac) e, (b_2) obj);
                return;
            case 4: {
                AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) d;
                DeviceInfo value = (DeviceInfo) e;
                ((AnalyticsListener) obj).onDeviceInfoChanged(source, value);
                return;
            }
            default: {
                AnalyticsListener.EventTime source = (AnalyticsListener.EventTime) d;
                Tracks value = (Tracks) e;
                ((AnalyticsListener) obj).onTracksChanged(source, value);
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        ReviewManager manager = (ReviewManager) d;
        Activity activity = (MainActivity) e;
        // These checks throw before any work if the manager, the activity or the task is null.
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // The result of the successful task is the review info that the flow needs, and the
            // stored activity hosts the flow.
            Task launchReviewFlow = manager.launchReviewFlow(activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "manager.launchReviewFlow(activity, reviewInfo)");
            // The flow's end is not told apart from a review given or declined: nothing follows it.
            launchReviewFlow.addOnCompleteListener(done -> { });
        } else {
            StringBuilder builder = new StringBuilder("Failed to request ");
            Exception exception = task.getException();
            // When the task carries no exception, the log line still appears and reads "Failed to
            // request null".
            Log.e("review", builder.append((exception != null) ? exception.getMessage() : null).toString());
        }
    }
}
