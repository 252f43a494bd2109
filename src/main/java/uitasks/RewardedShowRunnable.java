/*
 * Shows the helper's loaded AppLovin rewarded ad when one is ready. When none is loaded, it counts
 * the attempt, starts a load if none is running, and schedules WaterfallStepTask one second later.
 */
package uitasks;

import android.os.Handler;

import ads.waterfall.AdWaterfall;
import ads.waterfall.AppLovinRewardListener;
import ads.waterfall.AppLovinVideoPlaybackListener;
import ads.waterfall.RewardedVideoHelper;
import ads.waterfall.WaterfallStepTask;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;

/**
 * Shows the AppLovin rewarded ad (kind 9) when it is ready; otherwise counts the attempt and tries
 * again a second later.
 */
public final class RewardedShowRunnable implements Runnable {
    public final int kind;
    public final RewardedVideoHelper helper;
    public final AdWaterfall waterfall;

    public RewardedShowRunnable(RewardedVideoHelper helper, AdWaterfall waterfall, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.waterfall = waterfall;
    }

    @Override
    public final void run() {
        if (helper.loadedAd instanceof AppLovinAd) {
            // A show resets the failed-attempt count and counts this show against the loaded ad.
            helper.totalAttempts = 0;
            helper.showsPerLoad++;
            // Once the shows reach the per-round limit, the waterfall moves to its next rewarded
            // source before showing. With showsPerRound at 2, the second show raises
            // rewardedIndex.
            if (helper.showsPerLoad >= helper.showsPerRound) {
                waterfall.rewardedIndex++;
            }
            AppLovinIncentivizedInterstitial.create(waterfall.activity).show((AppLovinAd) helper.loadedAd,
                    waterfall.activity, new AppLovinRewardListener(helper, waterfall), new AppLovinVideoPlaybackListener(), null);
            return;
        }
        helper.totalAttempts++;
        // The loading flag keeps a second load from starting while one is already under way.
        if (!helper.loading) {
            waterfall.loadAppLovinRewardedAd();
        }
        // new Handler() binds to the calling thread's looper, so run must be called on a thread
        // that has one.
        new Handler().postDelayed(new WaterfallStepTask(waterfall, 1), 1000L);
    }
}
