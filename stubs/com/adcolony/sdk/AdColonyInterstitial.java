// Stand-in for AdColony's com.adcolony.sdk.AdColonyInterstitial: show() reports opened, the reward
// (to the reward listener, if one is set) and closed on the main looper, with no content.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    /** An ad can be shown once; after that it counts as expired. */
    public boolean isExpired() {
        // Only showing expires it; AdColony's ads also expire with time.
        return shown;
    }

    public boolean show() {
        if (shown) return false;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onOpened(this);
            if (AdColony.rewardListener != null) AdColony.rewardListener.onReward(new AdColonyReward(zoneId));
            listener.onClosed(this);
        });
        return true;
    }
}
