/*
 * Runnable that makes one show attempt for a waterfall entry and then either shows the ad or
 * schedules a retry. After a successful show it sets the entry's totalAttempts to zero and counts
 * the show in showsPerLoad. Once showsPerRound is reached it moves the waterfall's rewardedIndex
 * (case 0) or interstitialIndex (default) on. After a failed attempt it increments totalAttempts,
 * starts a load only when none is in flight, and posts a follow-up task one second later on a
 * Handler for the current thread.
 */
package ads.waterfall;

import android.os.Handler;

import com.adcolony.sdk.AdColonyInterstitial;
import com.ironsource.mediationsdk.IronSource;

import kotlin.jvm.internal.Intrinsics;

import tasks.DeferredAction;

/**
 * Shows the network's ad when it is ready; otherwise counts the attempt, starts a load
 * if none is running and tries again a second later. caseId 0 is AdColony rewarded,
 * any other value IronSource interstitial.
 */
public final class AdRetryTask implements Runnable {
    public final int caseId;
    public final AdWaterfall waterfall;
    public final RewardedVideoHelper state;

    /**
     * The int argument becomes caseId and picks the branch in run; the helper is the per-entry
     * state that both branches read and update.
     */
    public AdRetryTask(RewardedVideoHelper rewardedVideoHelper, AdWaterfall adWaterfall, int i) {
        this.caseId = i;
        this.state = rewardedVideoHelper;
        this.waterfall = adWaterfall;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                RewardedVideoHelper readyHelper = this.state;
                AdWaterfall waterfall = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall, "this$0");
                Object loadedAd = readyHelper.loadedAd;
                // A missing state or an expired ad sends this to the retry path instead of
                // showing.
                if (loadedAd == null || ((AdColonyInterstitial) loadedAd).isExpired()) {
                    readyHelper.totalAttempts++;
                    if (!readyHelper.loading) {
                        waterfall.loadAdColonyRewardedAd();
                    }
                    // new Handler() binds to the current thread's Looper, so run must execute on a
                    // thread that has one, such as the main thread.
                    new Handler().postDelayed(new DeferredAction(waterfall, 6), 1000L);
                    return;
                }
                readyHelper.totalAttempts = 0;
                readyHelper.showsPerLoad++;
                // Example: with showsPerRound 3 and showsPerLoad at 2, this show makes it 3, and 3
                // >= 3 advances rewardedIndex; while showsPerLoad stays below 3 the index stays
                // put.
                if (readyHelper.showsPerLoad >= readyHelper.showsPerRound) {
                    waterfall.rewardedIndex++;
                }
                AdColonyInterstitial adColonyAd = (AdColonyInterstitial) readyHelper.loadedAd;
                Intrinsics.checkNotNull(adColonyAd);
                adColonyAd.show();
                return;
            default:
                RewardedVideoHelper readyHelper2 = this.state;
                AdWaterfall waterfall2 = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall2, "this$0");
                // A stored ad object and IronSource's own readiness are both required; loadedAd is
                // only checked for null here and never cast.
                if (readyHelper2.loadedAd != null && IronSource.isInterstitialReady()) {
                    readyHelper2.totalAttempts = 0;
                    readyHelper2.showsPerLoad++;
                    if (readyHelper2.showsPerLoad >= readyHelper2.showsPerRound) {
                        waterfall2.interstitialIndex++;
                    }
                    // zoneKey is passed to IronSource as the placement name for this interstitial.
                    IronSource.showInterstitial(readyHelper2.zoneKey);
                    return;
                }
                readyHelper2.totalAttempts++;
                if (!readyHelper2.loading) {
                    waterfall2.loadIronSourceAd();
                }
                new Handler().postDelayed(new androidx.activity.e_2(waterfall2, 13), 1000L);
                return;
        }
    }
}
