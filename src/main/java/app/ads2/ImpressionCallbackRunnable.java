/*
 * When run, delivers an impression-recorded event for one ad to its callback. If the ad or the
 * callback is absent, it logs an error instead of calling.
 */
package app.ads2;

public final class ImpressionCallbackRunnable implements java.lang.Runnable {
    public final com.chartboost.sdk.ads.Ad adCallback;
    public final com.chartboost.sdk.callbacks.AdCallback impressionListener;
    public final java.lang.String adId;
    public final ToggleOnTask owner;

    public ImpressionCallbackRunnable(com.chartboost.sdk.ads.Ad adCallback, com.chartboost.sdk.callbacks.AdCallback impressionListener, java.lang.String adId, ToggleOnTask owner) {
        this.adCallback = adCallback;
        this.impressionListener = impressionListener;
        this.adId = adId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        com.chartboost.sdk.ads.Ad adCallback = this.adCallback;
        com.chartboost.sdk.callbacks.AdCallback impressionListener = this.impressionListener;
        java.lang.String adId = this.adId;
        ToggleOnTask owner = this.owner;
        // owner must be non-null even though only the error message uses it; a null owner throws
        // before any delivery.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.Unit unit = null;
        // With no ad, nothing is delivered and only the missing-ad error is logged. With an ad but
        // no impressionListener, the missing-callback error names the ad through owner.describe.
        if (adCallback != null) {
            if (impressionListener != null) {
                // The event carries adId and the ad object; adId is not null-checked here.
                impressionListener.onImpressionRecorded(new com.chartboost.sdk.events.ImpressionEvent(adId, adCallback));
                unit = kotlin.Unit.INSTANCE;
            }
            if (unit == null) {
                ads.SdkLogger.error("AdApi",
                        new StringBuilder("Callback missing for ").append(owner.describe(adCallback))
                        .append(" on onImpressionRecorded").toString());
            }
            // Setting unit here, after the inner checks, keeps the outer missing-ad log from
            // firing whenever an ad exists.
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            ads.SdkLogger.error("AdApi", "Ad is missing on onImpressionRecorded");
        }
    }
}
