/*
 * Reports that an ad was asked to show, by wrapping the ad id and ad in a ShowEvent and passing it
 * to the AdCallback given at construction. If the callback is null it logs a missing-callback
 * message built from the owner's describe text. If the ad itself is null it skips both and logs
 * that the ad is missing. All four inputs are fixed at construction and read once when run
 * executes.
 */
package app.ads2;

import com.chartboost.sdk.ads.Ad;
import ads.SdkLogger;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.ShowEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AdShowRunnable implements Runnable {
    public final Ad adRequest;
    public final AdCallback callback;
    public final String adId;
    public final ToggleOnTask owner;

    public AdShowRunnable(Ad adRequest, AdCallback callback, String adId, ToggleOnTask owner) {
        this.adRequest = adRequest;
        this.callback = callback;
        this.adId = adId;
        this.owner = owner;
    }

    public final void run() {
        ToggleOnTask missingCallbackOwner;
        Unit unit;
        Ad ad = this.adRequest;
        AdCallback adCallback = this.callback;
        String id = this.adId;
        ToggleOnTask task = this.owner;
        // Throws on a null owner before any branch, even when the ad or callback would never need
        // it.
        Intrinsics.checkNotNullParameter(task, "this$0");
        // The unit value records whether this branch ran; it stays null only when ad is null,
        // which is what triggers the missing-ad log at the end.
        if (ad != null) {
            if (adCallback != null) {
                adCallback.onAdRequestedToShow(new ShowEvent(id, ad));
                missingCallbackOwner = null;
            } else {
                missingCallbackOwner = task;
            }
            // set only when no callback was there to notify
            if (missingCallbackOwner != null) {
                StringBuilder builder = new StringBuilder("Callback missing for ");
                builder.append(task.describe(ad));
                builder.append(" on onAdRequestedToShow");
                SdkLogger.info("AdApi", builder.toString());
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            SdkLogger.info("AdApi", "Ad is missing on onAdRequestedToShow");
        }
    }
}
