// Stand-in for AdColony's com.adcolony.sdk.AdColony (SDK not served here): configure makes it
// ready; requestInterstitial fills (or, with noFill, does not fill) on the main looper.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {
    /** Set by a test or the launcher: every request then reports not filled. */
    public static boolean noFill;
    private static boolean configured;
    static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        configured = true;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        // Ignores every argument and always succeeds, unlike AdColony's, which can fail.
        if (!configured) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) listener.onRequestNotFilled(new AdColonyZone(zoneId));
            else listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
        });
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        if (!configured) return false;
        rewardListener = listener;
        return true;
    }
}
