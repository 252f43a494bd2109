// Stand-in for Chartboost's com.chartboost.sdk.callbacks.AdCallback: the callbacks every ad type has.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowEvent;

public interface AdCallback {
    void onAdRequestedToShow(ShowEvent event);

    void onAdClicked(ClickEvent event, ClickError error);

    void onImpressionRecorded(ImpressionEvent event);
}
