// Stand-in for Chartboost's com.chartboost.sdk.ads.Interstitial: cache() reports loaded on the main looper
// (an error when Chartboost.noFill is set); show() reports shown and dismissed, with no content.
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.*;

/**
 * Unlike Chartboost, which reports dismissal only when the user closes the shown ad, show() here
 * displays nothing and reports shown, impression and dismiss together in one posted task.
 */
public class Interstitial {
    private final String location;
    private final InterstitialCallback callback;
    private boolean cached;

    public Interstitial(String location, InterstitialCallback callback) {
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
            callback.onAdDismiss(new DismissEvent(location));
        });
    }
}
