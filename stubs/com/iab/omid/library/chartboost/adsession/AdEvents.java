// Stand-in for the IAB Open Measurement SDK (Chartboost build, not served here): the ad events of a session (loaded).
package com.iab.omid.library.chartboost.adsession;

public final class AdEvents {
    public final AdSession adSession;
    public boolean loaded;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        return new AdEvents(adSession);
    }

    public void loaded() {
        loaded = true;
    }
}
