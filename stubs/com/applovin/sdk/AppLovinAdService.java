// Stand-in for AppLovin's com.applovin.sdk.AppLovinAdService: a load answers on the main looper,
// with an empty ad or, when AppLovinSdk.noFill is set, error 204 (no fill).
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        // Ignores the size; AppLovin loads an ad of that size.
        load(listener);
    }

    /** Posts the load result to the main looper, as the SDK calls back on the main thread. */
    public static void load(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.noFill) listener.failedToReceiveAd(204);
            else listener.adReceived(new AppLovinAd() { });
        });
    }
}
