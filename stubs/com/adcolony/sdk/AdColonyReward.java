// Stand-in for AdColony's com.adcolony.sdk.AdColonyReward: a successful reward for a zone.
package com.adcolony.sdk;

public class AdColonyReward {
    private final String zoneId;

    AdColonyReward(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean success() {
        // Always true here; AdColony's reports whether the reward was granted.
        return true;
    }

    public String getZoneID() {
        return zoneId;
    }
}
