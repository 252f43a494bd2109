package com.applovin.exoplayer2.actions;

import ads.waterfall.AdWaterfall;

import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

/**
 * Merged lambda; kind 12 is the AdWaterfall's AdColony reward listener, set by NetworkSetupTask: a
 * successful reward runs onRewardedCompleted.
 */
public final class k0_2 implements AdColonyRewardListener {
    public final int c;
    public final Object d;

    public k0_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public void onReward(AdColonyReward reward) {
        if (reward.success()) {
            ((AdWaterfall) this.d).getOnRewardedCompleted().run();
        }
    }
}
