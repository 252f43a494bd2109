package com.applovin.exoplayer2.b;

import android.os.Handler;

import ads.waterfall.AdWaterfall;
import ads.waterfall.RewardedVideoHelper;

import com.adcolony.sdk.AdColonyInterstitial;

/**
 * Merged lambda. Kind 8 is the AdWaterfall's AdColony interstitial show-or-retry: an unexpired ad
 * is shown; otherwise the attempt is counted, a load starts if none is running and the show is
 * tried again a second later.
 */
public final class z implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public z(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        switch (this.c) {
            default: {
                RewardedVideoHelper helper = (RewardedVideoHelper) this.d;
                AdWaterfall waterfall = (AdWaterfall) this.e;
                Object loadedAd = helper.loadedAd;
                if (loadedAd instanceof AdColonyInterstitial && !((AdColonyInterstitial) loadedAd).isExpired()) {
                    // A show clears the failed-attempt count.
                    helper.totalAttempts = 0;
                    helper.showsPerLoad++;
                    // After showsPerRound shows of this load, the waterfall moves on to its next
                    // interstitial entry; this ad is still shown.
                    if (helper.showsPerLoad >= helper.showsPerRound) {
                        waterfall.interstitialIndex++;
                    }
                    ((AdColonyInterstitial) loadedAd).show();
                    return;
                }
                helper.totalAttempts++;
                // Starts a load only when none is running, so repeated retries do not pile up
                // loads.
                if (!helper.loading) {
                    waterfall.loadAdColonyInterstitialAd();
                }
                // Retries every second with no limit checked here; totalAttempts only counts. new
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                new Handler().postDelayed(waterfall::showAdColonyInterstitialAd, 1000L);
            }
        }
    }
}
