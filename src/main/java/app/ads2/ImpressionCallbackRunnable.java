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
        jc.i_2.j(owner, "this$0");
        xb.j_2 unit = null;
        // A null ad skips the listener entirely and only logs that the ad is missing.
        if (adCallback != null) {
            if (impressionListener != null) {
                impressionListener.onImpressionRecorded(new events.AdInfo(adId, adCallback));
                unit = xb.j_2.a;
            }
            // A missing listener logs an error naming the ad.
            if (unit == null) {
                ads.SdkLogger.error("AdApi",
                        android.support.v4.media.a_2.g("Callback missing for ").append(owner.adName(adCallback))
                        .append(" on onImpressionRecorded").toString());
            }
            // Set so that a missing listener does not also trigger the missing-ad error.
            unit = xb.j_2.a;
        }
        if (unit == null) {
            ads.SdkLogger.error("AdApi", "Ad is missing on onImpressionRecorded");
        }
    }
}
