// Stand-in for AppLovin's com.applovin.sdk.AppLovinAdSize: the ad sizes the app asks for.
package com.applovin.sdk;

public final class AppLovinAdSize {
    /**
     * Only INTERSTITIAL here; AppLovin defines more sizes.
     */
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTER");
    private final String label;

    private AppLovinAdSize(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
