package io.belriza;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Process-wide SDK state: the activity that is resumed now, if any.
 */
public final class BelriZa {
    public static volatile WeakReference<Activity> currentActivity;

    private BelriZa() {
    }

    public static Activity getCurrentActivity() {
        WeakReference<Activity> current = currentActivity;
        return current == null ? null : current.get();
    }
}
