// Stand-in for AppLovin's com.applovin.adview.AppLovinInterstitialAd: makes the dialog that shows
// an interstitial.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        // Ignores both arguments, which AppLovin's dialog is built from.
        return new AppLovinInterstitialAdDialog();
    }
}
