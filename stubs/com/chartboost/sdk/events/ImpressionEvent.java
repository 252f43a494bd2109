// Stand-in for Chartboost's com.chartboost.sdk.events.ImpressionEvent: names the ad location it is about.
package com.chartboost.sdk.events;

public class ImpressionEvent {
    private final String location;

    public ImpressionEvent(String location) {
        this.location = location;
    }

    public ImpressionEvent(String adId, com.chartboost.sdk.ads.Ad ad) {
        this(ad.getLocation());
    }

    public String getLocation() {
        return location;
    }
}
