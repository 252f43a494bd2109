package coretasks;

import android.os.Handler;

import ads.WaterfallTask;
import ads.waterfall.AdWaterfall;
import ads.waterfall.RewardedVideoHelper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;

/**
 * Shows the cached Chartboost ad; otherwise counts the attempt, starts a load if none is running and
 * tries again a second later through WaterfallTask. kind 9 is rewarded; any other kind interstitial
 * (the branch of com.applovin.exoplayer2.b.a0_2 kind 8, which cannot be built before that class).
 */
public final class ChartboostShowRunnable implements Runnable {
    public final int kind;
    public final RewardedVideoHelper helper;
    public final AdWaterfall waterfall;

    public ChartboostShowRunnable(RewardedVideoHelper helper, AdWaterfall waterfall, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.waterfall = waterfall;
    }

    @Override
    public final void run() {
        boolean rewarded = kind == 9;
        Object current = helper.readyState;
        boolean cached = rewarded ? current instanceof Rewarded && ((Rewarded) current).isCached()
                : current instanceof Interstitial && ((Interstitial) current).isCached();
        if (Chartboost.isSdkStarted() && cached) {
            // A show resets the failure count, and reaching showsPerRound moves the waterfall on.
            helper.totalAttempts = 0;
            helper.showsPerLoad++;
            if (helper.showsPerLoad >= helper.showsPerRound) {
                if (rewarded) waterfall.rewardedIndex++;
                else waterfall.interstitialIndex++;
            }
            if (rewarded) ((Rewarded) current).show();
            else ((Interstitial) current).show();
            return;
        }
        helper.totalAttempts++;
        if (!helper.loading) {
            if (rewarded) waterfall.loadChartboostRewardedAd();
            else waterfall.loadChartboostInterstitialAd();
        }
        new Handler().postDelayed(new WaterfallTask(waterfall, rewarded ? 1 : 0), 1000L);
    }
}
