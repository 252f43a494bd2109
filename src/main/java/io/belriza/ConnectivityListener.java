package io.belriza;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * Tells subscribers when the device gains or loses its network.
 */
public interface ConnectivityListener {
    Subscription subscribe(ConnectivityCallback callback);

    void shutdown();

    interface ConnectivityCallback {
        void onConnectivityChanged(boolean connected);
    }

    /** A network callback monitor on Android 7 and later, a broadcast receiver before. */
    static ConnectivityListener create(Context context) {
        // API level 24 is Android 7.0; earlier devices get the broadcast receiver.
        if (Build.VERSION.SDK_INT >= 24) {
            return new NetworkStateMonitor((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        }
        return new ConnectivityReceiver(context);
    }
}
