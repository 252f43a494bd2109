// Stand-in for the IAB Open Measurement SDK (Chartboost build, not served here): the SDK's activation state.
package com.iab.omid.library.chartboost;

import android.content.Context;

public final class Omid {
    private static boolean active;

    public static void activate(Context context) {
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    public static String getVersion() {
        return "1.4.8-Chartboost";
    }
}
