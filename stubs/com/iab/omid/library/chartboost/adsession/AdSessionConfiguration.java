// Stand-in for the IAB Open Measurement SDK (Chartboost build, not served here): what kind of creative a session measures.
package com.iab.omid.library.chartboost.adsession;

public final class AdSessionConfiguration {
    public final boolean video;

    private AdSessionConfiguration(boolean video) {
        this.video = video;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(boolean video) {
        return new AdSessionConfiguration(video);
    }
}
