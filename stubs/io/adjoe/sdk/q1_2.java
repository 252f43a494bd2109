// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members app.rewards.RewardUtils calls.
package io.adjoe.sdk;

import android.util.Log;

/** The SDK's log. */
public class q1_2 {
    public static void d(String tag, Throwable e) {
        Log.e(tag, "", e);
    }

    public static void h(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }

    public static void j(String tag, String message) {
        Log.w(tag, message);
    }
}
