package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

/**
 * The Android side of the ad graph: the context that views and the package manager are reached
 * through, the main-thread handler, and the app's preferences. The SDK's measurement holder and
 * renderer are not stood in for here: there are none.
 */
public final class AndroidComponent {
    public final Context context;

    public AndroidComponent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Handler getHandler() {
        // Makes a new Handler on each call; all of them post to the main looper.
        return new Handler(Looper.getMainLooper());
    }

    public SharedPreferences getSharedPreferences() {
        // Returns the app's default preferences file for this context.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public MeasurementHolder getMeasurement() {
        // Always null, so callers must cope without a measurement holder.
        return null;
    }

    /**
     * Always null, so callers must cope without a renderer.
     */
    public Renderer getRenderer() {
        return null;
    }
}
