/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks. A started
 * activity marks it foreground at once. A stopped activity asks the process importance whether it
 * still is. On a change, the foreground field is updated first. Then, only while listening is set,
 * the overridable hook and the optional listener are told.
 */
package app.ads2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public boolean foreground;
    public boolean listening;
    public ForegroundListener foregroundListener;

    /**
     * Returns false here; a subclass can override it to report foreground when the process
     * importance does not.
     */
    public boolean isForegroundFallback() {
        return false;
    }

    public final boolean isInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Only IMPORTANCE_FOREGROUND counts, so any other importance falls through to
        // isForegroundFallback.
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                isForegroundFallback();
    }

    public void onForegroundStateChanged(boolean isForeground) { }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    public void onActivityStarted(Activity activity) {
        if (!foreground) {
            foreground = true;
            // The flag is updated before this check, so the state stays current while events are
            // suppressed, and no event is sent later for a change missed this way.
            if (!listening)
                return;
            onForegroundStateChanged(true);
            if (foregroundListener != null)
                foregroundListener.onForegroundChanged(true);
        }
    }

    public void onActivityResumed(Activity activity) { }
    public void onActivityPaused(Activity activity) { }

    public void onActivityStopped(Activity activity) {
        // Stopping one activity need not mean the app left the foreground, so the process
        // importance is queried instead of clearing the flag.
        boolean fg = isInForeground();
        if (foreground != fg) {
            foreground = fg;
            if (!listening)
                return;
            onForegroundStateChanged(fg);
            if (foregroundListener != null) {
                foregroundListener.onForegroundChanged(fg);
            }
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    public void onActivityDestroyed(Activity activity) { }

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }
}
