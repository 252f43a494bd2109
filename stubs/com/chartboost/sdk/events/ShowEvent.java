// Stand-in for Chartboost's com.chartboost.sdk.events.ShowEvent: names the ad location it is about.
package com.chartboost.sdk.events;

public class ShowEvent {
    private final String location;

    public ShowEvent(String location) {
        this.location = location;
    }

    public ShowEvent(String adId, com.chartboost.sdk.ads.Ad ad) {
        this(ad.getLocation());
    }

    public String getLocation() {
        return location;
    }
}
