// Stand-in for Chartboost's com.chartboost.sdk.ads.Rewarded: cache() reports loaded on the main looper
// (an error when Chartboost.noFill is set); show() reports shown, rewarded and dismissed, with no content.
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.*;

/**
 * Unlike Chartboost, which dismisses only when the user closes the ad, show() here displays
 * nothing and at once reports a fixed reward of 1 and then the dismissal.
 */
public class Rewarded {
    private final String location;
    private final RewardedCallback callback;
    private boolean cached;

    public Rewarded(String location, RewardedCallback callback) {
        this.location = location;
        this.callback = callback;
    }

    public String getLocation() {
        return location;
    }

    public boolean isCached() {
        return cached;
    }

    public void cache() {
        new Handler(Looper.getMainLooper()).post(() -> {
            cached = !Chartboost.noFill;
            callback.onAdLoaded(new CacheEvent(location), cached ? null : new CacheError(CacheError.NO_AD_FOUND));
        });
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ShowEvent event = new ShowEvent(location);
            callback.onAdRequestedToShow(event);
            if (!cached) {
                callback.onAdShown(event, new ShowError(ShowError.NO_CACHED_AD));
                return;
            }
            cached = false;
            callback.onAdShown(event, null);
            callback.onImpressionRecorded(new ImpressionEvent(location));
                callback.onRewardEarned(new RewardEvent(location, 1));
            callback.onAdDismiss(new DismissEvent(location));
        });
    }
}
