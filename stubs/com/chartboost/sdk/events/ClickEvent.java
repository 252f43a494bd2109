// Stand-in for Chartboost's com.chartboost.sdk.events.ClickEvent: names the ad location it is about.
package com.chartboost.sdk.events;

public class ClickEvent {
    private final String location;

    public ClickEvent(String location) {
        this.location = location;
    }

    public ClickEvent(String adId, com.chartboost.sdk.ads.Ad ad) {
        this(ad.getLocation());
    }

    public String getLocation() {
        return location;
    }
}
