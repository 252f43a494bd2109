package ads;

import ads.waterfall.AdWaterfall;

/**
 * caseId 0 re-enters showChartboostInterstitialAd and any other value showChartboostRewardedAd;
 * ChartboostShowRunnable posts these for its retries.
 */
public final class WaterfallTask implements Runnable {
    public final int caseId;
    public final AdWaterfall waterfall;

    public WaterfallTask(AdWaterfall waterfall, int caseId) {
        this.caseId = caseId;
        this.waterfall = waterfall;
    }

    @Override
    public final void run() {
        // Only 0 picks the interstitial; every other caseId, negative ones included, shows the
        // rewarded ad.
        if (caseId == 0) {
            waterfall.showChartboostInterstitialAd();
        } else {
            waterfall.showChartboostRewardedAd();
        }
    }
}
