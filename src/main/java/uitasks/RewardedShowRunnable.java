package uitasks;

import android.os.Handler;

import ads.waterfall.AdWaterfall;
import ads.waterfall.AppLovinRewardListener;
import ads.waterfall.AppLovinVideoPlaybackListener;
import ads.waterfall.RewardedVideoHelper;
import ads.waterfall.WaterfallStepTask;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.exoplayer2.ui.n_2;
import com.applovin.sdk.AppLovinAd;
import com.ironsource.mediationsdk.IronSource;

/**
 * Shows a rewarded ad when it is ready; otherwise counts the attempt and tries again a second
 * later. kind 9 is AppLovin, kind 11 ironSource (the branch of com.applovin.exoplayer2.d.c0_2
 * kind 11, which cannot be built before that class).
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
        if (kind == 11) {
            if (helper.readyState != null && IronSource.isRewardedVideoAvailable()) {
                // A show resets the failure count; at showsPerRound the waterfall moves to the
                // next rewarded entry.
                helper.totalAttempts = 0;
                helper.showsPerLoad++;
                if (helper.showsPerLoad >= helper.showsPerRound) {
                    waterfall.rewardedIndex++;
                }
                IronSource.showRewardedVideo(helper.zoneKey);
                return;
            }
            // ironSource loads rewarded videos by itself, so without useMediationFail a missing
            // video fails over to the next network at once instead of also retrying.
            helper.totalAttempts++;
            if (!helper.useMediationFail) {
                waterfall.rewardedAdLoadFailed();
                return;
            }
            new Handler().postDelayed(new n_2(waterfall, 4), 1000L);
            return;
        }
        if (helper.readyState instanceof AppLovinAd) {
            helper.totalAttempts = 0;
            helper.showsPerLoad++;
            if (helper.showsPerLoad >= helper.showsPerRound) {
                waterfall.rewardedIndex++;
            }
            AppLovinIncentivizedInterstitial.create(waterfall.activity).show((AppLovinAd) helper.readyState,
                    waterfall.activity, new AppLovinRewardListener(helper, waterfall), new AppLovinVideoPlaybackListener(), null);
            return;
        }
        helper.totalAttempts++;
        if (!helper.loading) {
            waterfall.loadAppLovinRewardedAd();
        }
        new Handler().postDelayed(new WaterfallStepTask(waterfall, 1), 1000L);
    }
}
