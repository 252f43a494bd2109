// Stand-in for AppLovin's com.applovin.adview.AppLovinInterstitialAdDialog: showAndRender shows
// nothing and reports displayed, then hidden, on the main looper.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        AppLovinAdDisplayListener listener = displayListener;
        // Hides straight after displaying; AppLovin's waits until the ad closes.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.adDisplayed(ad);
                listener.adHidden(ad);
            }
        });
    }
}
