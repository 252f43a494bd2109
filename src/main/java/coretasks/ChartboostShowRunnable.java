package coretasks;

import android.os.Handler;

import ads.WaterfallTask;
import ads.waterfall.AdWaterfall;
import ads.waterfall.RewardedVideoHelper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ads.Rewarded;

/**
 * Shows the cached Chartboost rewarded ad (kind 9); otherwise counts the attempt, starts a load if
 * none is running and tries again a second later through WaterfallTask. The interstitial is
 * com.applovin.exoplayer2.b.a0_2 kind 8.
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
        // Read once so the type check and show() act on the same object.
        Object current = helper.loadedAd;
        if (Chartboost.isSdkStarted() && current instanceof Rewarded && ((Rewarded) current).isCached()) {
            // A show resets the failure count, and reaching showsPerRound moves the waterfall on.
            helper.totalAttempts = 0;
            helper.showsPerLoad++;
            if (helper.showsPerLoad >= helper.showsPerRound) {
                // With showsPerRound 2, the second show on one load moves the index on.
                waterfall.rewardedIndex++;
            }
            ((Rewarded) current).show();
            return;
        }
        helper.totalAttempts++;
        // No new load while one is in flight, so repeated retries don't stack loads.
        if (!helper.loading) {
            waterfall.loadChartboostRewardedAd();
        }
        // Retries a second later; new Handler() needs a Looper on the running thread.
        new Handler().postDelayed(new WaterfallTask(waterfall, 1), 1000L);
    }
}
