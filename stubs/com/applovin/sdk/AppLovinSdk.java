// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdk (SDK not served here): initialising makes it
// ready; its ad service hands out content-free ads on the main looper. noFill makes every load fail.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    /**
     * A fixed label, where AppLovin's VERSION holds its release number.
     */
    public static final String VERSION = "stand-in";
    /** Set by a test or the launcher: every load then reports no fill. */
    public static boolean noFill;
    private static AppLovinSdk instance;
    private final AppLovinAdService adService = new AppLovinAdService();
    private String userIdentifier;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    /** The SDK's version, as the analytics SDK reads it by reflection. */
    private static String getVersion() {
        return VERSION;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
