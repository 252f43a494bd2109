package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import b4.i1_2;
import b4.o_2;
import b4.v1_2;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.talletec.dailywinr.activities.MainActivity;

import io.belriza.RetargetingParameters;
import io.belriza.RetargetingParametersListener;
import io.belriza.i3_2;
import io.belriza.i_2;

import s8.f_2;

import w3.k_2;

/**
 * Same holder scheme as the sibling classes: c selects the branch, and d and e are cast to
 * whatever the creator captured.
 */
public final class h0_2
        implements p_2.a_2,
        y3.b_2.a_2,
        v5.n_2.a_2,
        v5.n_2.b_2,
        ca.a_2.a_3,
        OnCompleteListener,
        i3_2.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public h0_2(Object target, Object payload, int kind) {
        this.c = kind;
        this.d = target;
        this.e = payload;
    }

    @Override
    public void a(Object obj) {
        i_2 sdk = (i_2) d;
        RetargetingParameters parameters = (RetargetingParameters) e;
        RetargetingParametersListener listener = (RetargetingParametersListener) obj;
        sdk.B.a(new com.applovin.exoplayer2.b.z(
                listener,
                parameters,
                9), new o0.b_2(sdk, 8));
    }

    @Override
    public Object c() {
        k_2 watch = (k_2) d;
        q3.q_2 transportContext = (q3.q_2) e;
        return watch.c.C0(transportContext);
    }

    @Override
    public void d(Object obj, v5.i_2 events) {
        c4.y_2 collector = (c4.y_2) d;
        i1_2 player = (i1_2) e;
        ((c4.b_2) obj).a0(player, new c4.b_2.b_3(events, collector.g));
    }

    @Override
    public void g(ca.b_2 provider) {
        ca.a_2.a_3 first = (ca.a_2.a_3) d;
        ca.a_2.a_3 second = (ca.a_2.a_3) e;
        ca.a_2.a_3<Object> ignoredHandler = f9.v_2.c;
        // Both handlers receive the same provider, first before second.
        first.g(provider);
        second.g(provider);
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
                c4.b_2.a_2 source = (c4.b_2.a_2) d;
                o_2 value = (o_2) e;
                ((c4.b_2) obj).q0(source, value);
                return;
            }
            default: {
                c4.b_2.a_2 source = (c4.b_2.a_2) d;
                v1_2 value = (v1_2) e;
                ((c4.b_2) obj).j(source, value);
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        f_2 manager = (f_2) d;
        // The cast requires e to be a MainActivity, not just any Activity.
        Activity activity = (MainActivity) e;
        jc.i_2.j(manager, "$manager");
        jc.i_2.j(activity, "$activity");
        jc.i_2.j(task, "task");
        if (task.isSuccessful()) {
            s8.b_2 reviewInfo = (s8.b_2) task.getResult();
            Task launchReviewFlow;
            // When reviewInfo.e() is true, no screen is started and the flow resolves at once with
            // a null result.
            if (reviewInfo.e()) {
                launchReviewFlow = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.c());
                // The wrapper activity receives the caller's current system UI visibility flags.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                intent.putExtra("result_receiver",
                        new s8.e_2(manager.b, taskCompletionSource));
                activity.startActivity(intent);
                // The returned task comes from this source, so it completes only when the result
                // receiver sets it.
                launchReviewFlow = taskCompletionSource.getTask();
            }
            jc.i_2.i(launchReviewFlow, "manager.launchReviewFlow(activity, reviewInfo)");
            launchReviewFlow.addOnCompleteListener(com.applovin.exoplayer2.a0_2.B);
        } else {
            // Without an exception, the message appended is the text "null".
            StringBuilder builder = android.support.v4.media.a_2.g("Failed to request ");
            Exception exception = task.getException();
            Log.e("review", builder.append((exception != null) ? exception.getMessage() : null).toString());
        }
    }
}
