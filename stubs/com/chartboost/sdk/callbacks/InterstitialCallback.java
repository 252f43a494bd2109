// Stand-in for Chartboost's com.chartboost.sdk.callbacks.InterstitialCallback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.*;

public interface InterstitialCallback {
    void onAdLoaded(CacheEvent event, CacheError error);

    void onAdRequestedToShow(ShowEvent event);

    void onAdShown(ShowEvent event, ShowError error);

    void onAdClicked(ClickEvent event, ClickError error);

    void onImpressionRecorded(ImpressionEvent event);

    void onAdDismiss(DismissEvent event);
}
