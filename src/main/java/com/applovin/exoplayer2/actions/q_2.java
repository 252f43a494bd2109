package com.applovin.exoplayer2.actions;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.talletec.dailywinr.activities.MainActivity;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import jc.i_2;

/**
 * The expected type of d depends on the entry point. invoke needs a listener target, onComplete
 * needs a MainActivity, and then needs a TaskCompletionSource. A mismatch throws
 * ClassCastException.
 */
public final class q_2 implements p_2.a_2, b4.i0_2.e_2, v5.n_2.a_2, Continuation, OnCompleteListener {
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
                c4.b_2.a_2 target = (c4.b_2.a_2) d;
                ((c4.b_2) object).D(target);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        MainActivity mainActivity = (MainActivity) d;
        int n = MainActivity.W;
        i_2.j(mainActivity, "this$0");
        i_2.j(task, "task");
        // Failed tasks and null results are dropped without any report. Only a non-null string
        // result is handed on.
        if (task.isSuccessful()) {
            String result = (String) task.getResult();
            if (result != null) {
                bb.m0_2.l.a().d(mainActivity, result);
            }
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) d;
        ExecutorService executor = k9.i0_2.a;
        // Copies the task outcome into the source. The try-set calls do nothing if the source is
        // already complete, so a repeated outcome does not throw.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception. Otherwise this throws NullPointerException
            // and the source is left incomplete.
            Objects.requireNonNull(exception);
            source.trySetException(exception);
        }
        // Always returns null; the outcome travels through the source instead.
        return null;
    }
}
