/*
 * Runnable that forwards to one of the waterfall's AppLovin show methods: caseId 0 calls
 * showAppLovinAd and any other value calls showAppLovinRewardedAd. It holds no state beyond its
 * two final fields.
 */
package ads.waterfall;

import kotlin.jvm.internal.Intrinsics;

public final class WaterfallStepTask implements Runnable {
    public final int caseId;
    public final AdWaterfall waterfall;

    public WaterfallStepTask(AdWaterfall adWaterfall, int i) {
        this.caseId = i;
        this.waterfall = adWaterfall;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // caseId is final, so an instance always calls the same method each time it runs.
        switch (this.caseId) {
            case 0:
                AdWaterfall waterfall = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall, "this$0");
                waterfall.showAppLovinAd();
                return;
            default:
                AdWaterfall waterfall2 = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall2, "this$0");
                waterfall2.showAppLovinRewardedAd();
                return;
        }
    }
}
