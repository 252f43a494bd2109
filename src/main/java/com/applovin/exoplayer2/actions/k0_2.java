package com.applovin.exoplayer2.actions;

import ads.waterfall.AdWaterfall;
import ads.waterfall.RewardedVideoHelper;

import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

/**
 * Merged lambda; kind 12 is the AdWaterfall's AdColony reward listener, set by NetworkSetupTask: a
 * successful reward in the rewarded entry's zone runs onRewardedCompleted.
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
        AdWaterfall waterfall = (AdWaterfall) this.d;
        RewardedVideoHelper rewarded = waterfall.findAd("rewarded", "ADCOLONY");
        // The reward is ignored when it failed, when no rewarded AdColony entry exists, or when it
        // is for another zone.
        if (reward.success() && rewarded != null && rewarded.zoneKey.equals(reward.getZoneID())) {
            waterfall.getOnRewardedCompleted().run();
        }
    }
}
