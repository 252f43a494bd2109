package app.ads2;

/**
 * Delivers an impression to the listener and logs separately whether the ad or the callback is
 * missing.
 */
public final class ImpressionCallbackRunnable implements java.lang.Runnable {
    public final ad.Ad adCallback;
    public final callbacks.ImpressionCallback impressionListener;
    public final java.lang.String adId;
    public final ToggleOnTask owner;

    public ImpressionCallbackRunnable(ad.Ad adCallback, callbacks.ImpressionCallback impressionListener, java.lang.String adId, ToggleOnTask owner) {
        this.adCallback = adCallback;
        this.impressionListener = impressionListener;
        this.adId = adId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ad.Ad adCallback = this.adCallback;
        callbacks.ImpressionCallback impressionListener = this.impressionListener;
        java.lang.String adId = this.adId;
        ToggleOnTask owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.Unit unit = null;
        // A null ad skips the listener entirely and only logs that the ad is missing.
        if (adCallback != null) {
            if (impressionListener != null) {
                impressionListener.onImpressionRecorded(new events.AdInfo(adId, adCallback));
                unit = kotlin.Unit.INSTANCE;
            }
            // A missing listener logs an error naming the ad.
            if (unit == null) {
                ads.SdkLogger.error("AdApi",
                        new StringBuilder("Callback missing for ").append(owner.adName(adCallback))
                        .append(" on onImpressionRecorded").toString());
            }
            // Set so that a missing listener does not also trigger the missing-ad error.
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            ads.SdkLogger.error("AdApi", "Ad is missing on onImpressionRecorded");
        }
    }
}
