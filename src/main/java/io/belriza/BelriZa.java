package io.belriza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Process-wide SDK state: the activity tracker the SDK's content provider registers at start, and
 * through it the activity that is resumed now.
 */
public final class BelriZa {
    public static final ActivityTracker activityTracker = new ActivityTracker();

    private BelriZa() {
    }

    public static Activity getCurrentActivity() {
        WeakReference<Activity> current;
        // The reference is read under the tracker's lock; the activity itself is fetched after the
        // lock is released.
        synchronized (activityTracker) {
            current = activityTracker.resumedActivity;
        }
        // Null when no activity is resumed or the resumed one was already collected.
        return current == null ? null : current.get();
    }

    public static void initialize(Context context, SdkInitializer initializer) {
        // The context must be the Application itself; any other Context fails this cast with
        // ClassCastException.
        initializer.initialize((Application) context, activityTracker);
    }
}
