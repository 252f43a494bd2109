/*
 * Holds one object and a kind code so that one class can serve as listener event, cursor reader,
 * critical section, task continuation and success listener, with each method casting the stored
 * object to what it needs. The cursor path groups metadata rows into the caller's map. The success
 * path starts a scheduler only if it is idle. The continuation either counts down a latch or turns
 * a messaging registration reply into a token string or an IOException.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import b4.i1_2;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import g4.g_2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import m0.d_2;

import v5.f_2;

public final class k0_2 implements p_2.a_2,
        y3.b_2.a_2,
        x3.q_2.b_2,
        v5.n_2.a_2,
        f_2,
        d_2,
        ca.a_2.a_3,
        Continuation,
        OnSuccessListener {
    /**
     * Kind code read by invoke, then and c, each with its own default, so kind 9 counts down a
     * latch in then but falls to the default branch in invoke and c.
     */
    public final int c;
    public final Object d;

    public k0_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public void accept(Object obj) {
        Exception exception = (Exception) d;
        ((g_2.a_2) obj).e(exception);
    }

    @Override
    public Object apply(Object obj) {
        Map map = (Map) d;
        Cursor cursor = (Cursor) obj;
        n3.b_2 ignoredEncoding = x3.q_2.h;
        // Groups metadata rows by event id.
        while (cursor.moveToNext()) {
            // Columns 0, 1 and 2 are event_id, name and value, in the order the metadata query
            // asks for them.
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            // A set is created the first time an id appears, and later rows for that id add to it;
            // because it is a HashSet, equal entries count once.
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new x3.q_2.c_2(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public void g(ca.b_2 provider) {
        h9.c_2 component = (h9.c_2) d;
        Objects.requireNonNull(component);
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Once the provider delivers the native component, it is stored in b for later readers.
        component.b.set((h9.a_2) provider.get());
    }

    @Override
    public void invoke(Object obj) {
        switch (c) {
            case 0:
                a_2.c0((b_2.a_2) d, (b_2) obj);
                return;
            case 4: {
                h5.c_2 value = (h5.c_2) d;
                ((i1_2.d_2) obj).k(value);
                return;
            }
            default: {
                c4.b_2.a_2 source = (c4.b_2.a_2) d;
                ((c4.b_2) obj).L(source);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) d;
        ia.e0_2 scheduler = (ia.e0_2) obj;
        // Proceeds only when g.b() is true and scheduler.h.a() returns a value.
        if (firebaseMessaging.g.b() && scheduler.h.a() != null) {
            boolean running;
            // The running flag is read under the scheduler's own lock, and g(0L) is called only
            // when it was false.
            synchronized (scheduler) {
                running = scheduler.g;
            }
            if (!running) {
                scheduler.g(0L);
            }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (c) {
            case 9: {
                CountDownLatch latch = (CountDownLatch) d;
                ExecutorService ignoredExecutor = k9.i0_2.a;
                latch.countDown();
                return null;
            }
            default: {
                Objects.requireNonNull((ia.p_2) d);
                // An IOException failure of the task is rethrown as it is; other failures surface
                // as the task library's wrapper exception.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // A registration_id is returned first; failing that, an unregistered value is
                // returned as the result.
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String error = bundle.getString("error");
                        // Error RST becomes INSTANCE_ID_RESET, any other error text becomes the
                        // exception message, and a reply with none of the three keys is logged and
                        // treated as SERVICE_NOT_AVAILABLE.
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
            }
        }
    }

    @Override
    public Object c() {
        // Kind 1 calls m on an x3.d_2; any other kind calls j on an x3.c_2.
        switch (c) {
            case 1:
                return ((x3.d_2) d).m();
            default:
                return ((x3.c_2) d).j();
        }
    }
}
