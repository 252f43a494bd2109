package com.applovin.exoplayer2.ui;

import ads.waterfall.AdWaterfall;

/**
 * Merged lambda; kind 4 re-enters AdWaterfall.showIronSourceRewardedAd for the retry of the
 * ironSource rewarded show.
 */
public final class n_2 implements Runnable {
    public final int c;
    public final Object d;

    public n_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        ((AdWaterfall) this.d).showIronSourceRewardedAd();
    }
}
