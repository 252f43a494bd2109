package com.applovin.exoplayer2.m;

import android.os.Handler;

import ads.waterfall.AdWaterfall;
import ads.waterfall.AppLovinDisplayListener;
import ads.waterfall.RewardedVideoHelper;
import ads.waterfall.WaterfallStepTask;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

/**
 * Merged lambda; kind 5 is the AdWaterfall's AppLovin interstitial show-or-retry: a loaded ad is
 * shown with AppLovinDisplayListener; otherwise the attempt is counted, a load starts if none is
 * running and WaterfallStepTask tries again a second later.
 */
public final class p_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public p_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        RewardedVideoHelper helper = (RewardedVideoHelper) this.d;
        AdWaterfall waterfall = (AdWaterfall) this.e;
        // Until the load answers, loadedAd holds nothing or the loader, never an AppLovinAd.
        if (helper.loadedAd instanceof AppLovinAd) {
            helper.totalAttempts = 0;
            helper.showsPerLoad++;
            if (helper.showsPerLoad >= helper.showsPerRound) {
                waterfall.interstitialIndex++;
            }
            // A new dialog is created for each show, bound to the waterfall's activity.
            AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(waterfall.activity), waterfall.activity);
            dialog.setAdDisplayListener(new AppLovinDisplayListener(helper, waterfall));
            dialog.showAndRender((AppLovinAd) helper.loadedAd);
            return;
        }
        // Same rules as the AdColony path: count the attempt, load only if none is running, and
        // retry a second later.
        helper.totalAttempts++;
        if (!helper.loading) {
            waterfall.loadAppLovinAd();
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. Nothing here caps the retries.
        new Handler().postDelayed(new WaterfallStepTask(waterfall, 0), 1000L);
    }
}
