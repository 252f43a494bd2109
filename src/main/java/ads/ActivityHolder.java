package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity most recently started, held weakly so it is not kept alive. */
public final class ActivityHolder {
    public static final ActivityHolder instance = new ActivityHolder();

    /**
     * Volatile, so a reference set on one thread is seen on others.
     */
    public volatile WeakReference<Activity> activityRef;

    /**
     * Null if nothing was ever set or the activity has been collected.
     */
    public static Activity current() {
        WeakReference<Activity> ref = instance.activityRef;
        return ref != null ? ref.get() : null;
    }
}
