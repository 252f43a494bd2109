/*
 * Runnable that makes one Unity Ads show attempt and retries until a placement is stored. The
 * entry's loadedAd must hold a String, which is used as the placement id passed to UnityAds.show.
 * Any other value counts as not ready. Retries go through WaterfallDelayTask, which a second later
 * calls the waterfall's Unity show method for the same kind of ad.
 */
package ads.waterfall;

import android.os.Handler;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the Unity ad when a placement is ready; otherwise counts the attempt, starts a load
 * if none is running and tries again a second later. caseId 0 is rewarded, any other value interstitial.
 */
public final class UnityRetryTask implements Runnable {
    public final int caseId;
    public final AdWaterfall waterfall;
    public final RewardedVideoHelper state;

    public UnityRetryTask(RewardedVideoHelper rewardedVideoHelper, AdWaterfall adWaterfall, int i) {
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
                // Only a String counts as ready: null and any non-String value both take the retry
                // path, so a wrong type never reaches the String cast below.
                if (loadedAd == null || !(loadedAd instanceof String)) {
                    readyHelper.totalAttempts++;
                    // The load is skipped while loading is set, so retries do not start
                    // overlapping loads.
                    if (!readyHelper.loading) {
                        waterfall.loadUnityRewardedAd();
                    }
                    // WaterfallDelayTask case 0 calls showUnityRewardedAd, so the next attempt
                    // starts again from the waterfall rather than rerunning this task; new
                    // Handler() needs a Looper on the current thread.
                    new Handler().postDelayed(new WaterfallDelayTask(waterfall, 0), 1000L);
                    return;
                }
                readyHelper.totalAttempts = 0;
                readyHelper.showsPerLoad++;
                // Example: if showsPerLoad was 0 and showsPerRound is 1, the increment makes it 1,
                // and 1 >= 1 advances rewardedIndex on this first show.
                if (readyHelper.showsPerLoad >= readyHelper.showsPerRound) {
                    waterfall.rewardedIndex++;
                }
                UnityRewardedShowListener rewardedListener = new UnityRewardedShowListener(waterfall);
                // A new UnityRewardedShowListener and default UnityAdsShowOptions are created for
                // each show, and the stored String is the placement id.
                UnityAds.show(waterfall.activity, (String) loadedAd, new UnityAdsShowOptions(), rewardedListener);
                return;
            default:
                RewardedVideoHelper readyHelper2 = this.state;
                AdWaterfall waterfall2 = this.waterfall;
                Intrinsics.checkNotNullParameter(waterfall2, "this$0");
                Object loadedAd2 = readyHelper2.loadedAd;
                if (loadedAd2 == null || !(loadedAd2 instanceof String)) {
                    readyHelper2.totalAttempts++;
                    if (!readyHelper2.loading) {
                        waterfall2.loadUnityInterstitialAd();
                    }
                    // WaterfallDelayTask with 1 takes its default branch and calls
                    // showUnityInterstitialAd.
                    new Handler().postDelayed(new WaterfallDelayTask(waterfall2, 1), 1000L);
                    return;
                }
                readyHelper2.totalAttempts = 0;
                readyHelper2.showsPerLoad++;
                if (readyHelper2.showsPerLoad >= readyHelper2.showsPerRound) {
                    // Interstitials advance interstitialIndex, kept apart from rewardedIndex.
                    waterfall2.interstitialIndex++;
                }
                UnityInterstitialShowListener interstitialListener = new UnityInterstitialShowListener(waterfall2);
                UnityAds.show(waterfall2.activity, (String) loadedAd2, new UnityAdsShowOptions(), interstitialListener);
                return;
        }
    }
}
