// Stand-in for Chartboost's com.chartboost.sdk.events.CacheEvent: names the ad location it is about.
package com.chartboost.sdk.events;

public class CacheEvent {
    private final String location;

    public CacheEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
