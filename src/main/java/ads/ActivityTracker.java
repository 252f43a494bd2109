/*
 * Keeps a process-wide set of started activities so that a session starts when the first activity
 * becomes visible, and the end-of-session runnable runs, if one is scheduled, when the last one
 * stops. register gets the Application from the context or, failing that, by blocking on a
 * reflective lookup run through TaskExecutor. It then installs one lifecycle callback object that
 * shares the tracker's key set. The callbacks also point the holder's weak reference at the latest
 * started activity. Calls to register after the callbacks are installed change nothing.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.tapjoy.TaskExecutor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class ActivityTracker {

    /**
     * Single shared tracker that register and the lookup task fill in.
     */
    public final static ActivityTracker instance = new ActivityTracker();

    /**
     * Keys from activityKey for activities started and not yet stopped; ActivityCallbacks gets
     * this same set object, so both sides change one set.
     */
    public final HashSet<String> activeActivities;
    public Application.ActivityLifecycleCallbacks callbacks;
    public Application application;

    public ActivityTracker() {
        activeActivities = new HashSet<String>();
    }

    public static void register(Context context) {
        final ActivityTracker t = ActivityTracker.instance;
        Context c = context.getApplicationContext();

        if (t.application == null) {
            try {
                if (c instanceof Application) {
                    t.application = (Application)c;
                } else { // blocking call
                    // The lookup task counts the latch down in finally, so await returns even when
                    // reflection fails; the calling thread blocks until then.
                    CountDownLatch latch = new CountDownLatch(1);
                    TaskExecutor.execute(new ActivityTracker.ApplicationLookupTask(t, latch));
                    latch.await();
                }
            } catch (Exception e) {
                Logger2.log(Log.WARN, "Tapjoy.ActivityTracker", Log.getStackTraceString(e));
            }

            // With no Application, callbacks cannot be registered, so registration is dropped and
            // a later call tries again.
            if (t.application == null) {
                return;
            }
        }

        // Locking the tracker and testing callbacks means repeated register calls install only one
        // callback object.
        synchronized (t) {
            if (t.callbacks == null) {
                // The foreground activity has already passed onActivityStarted, so it is seeded
                // here; a second activity starting later then makes the size 2, not 1, and starts
                // no new session.
                Activity currentActivity = ActivityHolder.current();
                if (currentActivity != null) {
                    t.activeActivities.add(activityKey(currentActivity));
                }

                ActivityTracker.ActivityCallbacks callbacks = new ActivityTracker.ActivityCallbacks(t, t.activeActivities);
                t.callbacks = callbacks;
                t.application.registerActivityLifecycleCallbacks(t.callbacks);

                // A session starts now because the first start event was missed.
                DeleteCancelAction.instance.onSessionStart();
            }
        }
    }

    /**
     * An activity of class a.B with identity hash 42 gives "a.B@42"; two instances of one class
     * get different keys.
     */
    public static String activityKey(Activity activity) {
        return activity.getClass().getName() + "@" + System.identityHashCode(activity);
    }

    public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        public final HashSet activeActivities;

        public ActivityCallbacks(ActivityTracker tracker, HashSet activeActivities) {
            this.activeActivities = activeActivities;
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {}

        @Override
        public final void onActivityStarted(Activity activity) {
            String key = ActivityTracker.activityKey(activity);
            activeActivities.add(key);
            // Adding an existing key leaves the size unchanged, so size 1 means the set was empty
            // before this start.
            if (activeActivities.size() == 1) {
                DeleteCancelAction.instance.onSessionStart();
            }
            // A weak reference lets the holder see the activity without keeping it alive.
            ActivityHolder.instance.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onActivityResumed(Activity activity) {}

        @Override
        public final void onActivityPaused(Activity activity) {}

        @Override
        public final void onActivityStopped(Activity activity) {
            String key = ActivityTracker.activityKey(activity);
            activeActivities.remove(key);
            // When the set empties, the session ends by running the scheduled runnable directly,
            // but only if "endSession" may be invoked.
            if (activeActivities.size() <= 0) {
                DeleteCancelAction session = DeleteCancelAction.instance;
                if (session.canInvoke("endSession")) {
                    if (session.sessionEnd.scheduled.get()) {
                        session.sessionEnd.runnable.run();
                    }
                }
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public final void onActivityDestroyed(Activity activity) {}
    }

    /**
     * Fills tracker.application through ActivityThread.currentApplication and always releases the
     * latch.
     */
    public static final class ApplicationLookupTask implements Runnable {

        public final CountDownLatch latch;
        public final ActivityTracker tracker;

        public ApplicationLookupTask(ActivityTracker tracker, CountDownLatch latch) {
            this.tracker = tracker;
            this.latch = latch;
        }

        @Override
        public final void run() {
            try {
                // Reflective lookup of the current Application
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                // currentApplication is static, hence invoke(null).
                Method currentApplication = activityThread.getMethod("currentApplication");
                tracker.application = (Application)currentApplication.invoke(null);
            } catch (Exception e) {
                Logger2.log(Log.WARN, "Tapjoy.ActivityTracker", Log.getStackTraceString(e));
            } finally {
                latch.countDown();
            }
        }
    }
}
