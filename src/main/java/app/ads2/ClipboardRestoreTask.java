/*
 * Runnable that delivers an ad click to its callback as a ClickEvent of the id and ad plus the
 * click error, warning through SdkLogger when the ad or callback is null.
 */
package app.ads2;

import ads.SdkLogger;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.ads.Ad;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClipboardRestoreTask implements Runnable {
    public final Ad adListener;
    public final AdCallback adCallback;
    public final String adId;
    public final ClickError dispatcher;
    public final ToggleOnTask owner;

    public ClipboardRestoreTask(Ad ad, AdCallback callback, String id, ClickError clickInfo, ToggleOnTask toggleOnTask) {
        this.adListener = ad;
        this.adCallback = callback;
        this.adId = id;
        this.dispatcher = clickInfo;
        this.owner = toggleOnTask;
    }

    @Override
    public final void run() {
        Ad ad = this.adListener;
        AdCallback callback = this.adCallback;
        String id = this.adId;
        ClickError clickInfo = this.dispatcher;
        ToggleOnTask toggleOnTask = this.owner;
        // The owner is null-checked up front even though it is only read for the missing-callback
        // warning.
        Intrinsics.checkNotNullParameter(toggleOnTask, "this$0");
        // Unit serves as a flag: it stays null until a step succeeds, and each null check below
        // decides whether a warning is due.
        Unit unit = null;
        if (ad != null) {
            if (callback != null) {
                callback.onAdClicked(new ClickEvent(id, ad), clickInfo);
                unit = Unit.INSTANCE;
            }
            // With an ad but no callback, the warning names the ad through the owner's describe().
            if (unit == null) {
                SdkLogger.warn("AdApi", new StringBuilder("Callback missing for ").append(toggleOnTask.describe(ad)).append(" on onAdClicked").toString());
            }
            // Setting unit here stops the ad-missing warning from also firing when only the
            // callback was absent.
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            SdkLogger.warn("AdApi", "Ad is missing on onAdClicked");
        }
    }
}
