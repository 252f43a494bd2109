package app.ads2;

import android.content.Context;

/**
 * The Android side of the ad graph: the context that views and the package manager are reached
 * through.
 */
public final class AndroidComponent {
    public final Context context;

    public AndroidComponent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
