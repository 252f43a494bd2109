/*
 * Serves several callback interfaces from one object whose d field each method casts to its own
 * type. For listener notifications d is a b_2.a_2 or an event time, for token completion it is the
 * activity, and for task chaining it is a completion source. Only invoke reads c; the other
 * methods rely on the constructor having received the matching object and fail the cast otherwise.
 */
package com.applovin.exoplayer2.actions;

import app.contest.AccountManager;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.talletec.dailywinr.activities.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class q_2 implements p_2.a_2, ListenerSet.Event, Continuation, OnCompleteListener<String> {
    public final int c;
    public final Object d;

    public q_2(Object object, int n) {
        this.c = n;
        this.d = object;
    }

    @Override
    public final void invoke(Object object) {
        switch (c) {
            case 0: {
                a_2.I((b_2.a_2) d, (b_2) object);
                return;
            }
            default: {
                // Any c other than 0 treats d as an event time and reports a seek start to the
                // listener.
                AnalyticsListener.EventTime target = (AnalyticsListener.EventTime) d;
                ((AnalyticsListener) object).onSeekStarted(target);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        MainActivity mainActivity = (MainActivity) d;
        int n = MainActivity.W;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // The token is saved only when the task succeeded with a non-null result; otherwise
        // nothing happens.
        if (task.isSuccessful()) {
            String result = (String) task.getResult();
            if (result != null) {
                AccountManager.Companion.getInstance().saveFcmToken(mainActivity, result);
            }
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) d;
        if (task.isSuccessful()) {
            // trySet is used so an already completed source does not throw; on failure the task's
            // exception is copied and must be non-null.
            source.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            source.trySetException(exception);
        }
        return null;
    }
}
