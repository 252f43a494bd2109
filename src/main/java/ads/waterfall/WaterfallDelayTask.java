/*
 * Runnable that re-enters the waterfall's Unity show path: caseId 0 calls showUnityRewardedAd and
 * any other value calls showUnityInterstitialAd. UnityRetryTask posts it with 0 or 1 a second
 * after a failed attempt.
 */
package ads.waterfall;

import kotlin.jvm.internal.Intrinsics;

public final class WaterfallDelayTask implements Runnable {
    public final int caseId;
    public final AdWaterfall waterfall;

    public WaterfallDelayTask(AdWaterfall adWaterfall, int i) {
        this.caseId = i;
        this.waterfall = adWaterfall;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // checkNotNullParameter fails fast on a null waterfall before any show call.
        switch (this.caseId) {
            case 0:
                AdWaterfall waterfall = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall, "this$0");
                waterfall.showUnityRewardedAd();
                return;
            default:
                AdWaterfall waterfall2 = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall2, "this$0");
                waterfall2.showUnityInterstitialAd();
                return;
        }
    }
}
