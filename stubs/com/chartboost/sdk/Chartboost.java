// Stand-in for Chartboost's com.chartboost.sdk.Chartboost (SDK not served here): starting reports
// completion on the main looper and marks the SDK started. noFill makes every cache fail.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.callbacks.StartCallback;

public class Chartboost {
    /** Set by a test or the launcher: every cache() then reports an error. */
    public static boolean noFill;
    private static boolean started;

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        started = true;
        // The credentials are not checked in this stub, and start always succeeds; the Chartboost
        // SDK can report a StartError.
        new Handler(Looper.getMainLooper()).post(() -> callback.onStartCompleted(null));
    }

    public static boolean isSdkStarted() {
        return started;
    }
}
