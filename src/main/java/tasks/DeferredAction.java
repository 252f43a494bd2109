package tasks;

import ads.waterfall.AdWaterfall;

/**
 * Merged lambda; kind 6 re-enters AdWaterfall.showAdColonyRewardedAd for the retry of the AdColony
 * rewarded show (AdRetryTask).
 */
public final class DeferredAction implements Runnable {
    public final int c;
    public final Object d;

    /**
     * The kind is stored but never read.
     */
    public DeferredAction(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        ((AdWaterfall) this.d).showAdColonyRewardedAd();
    }
}
