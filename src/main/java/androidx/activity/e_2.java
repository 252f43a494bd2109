package androidx.activity;

import ads.waterfall.AdWaterfall;

/**
 * Merged lambda (not AndroidX API); kind 13 re-enters AdWaterfall.showIronSourceAd for the retry of
 * the ironSource interstitial show (AdRetryTask).
 */
public final class e_2 implements Runnable {
    public final int c;
    public final Object d;

    public e_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    /**
     * The target must be an AdWaterfall; any other object makes run() throw ClassCastException.
     */
    @Override
    public final void run() {
        ((AdWaterfall) this.d).showIronSourceAd();
    }
}
