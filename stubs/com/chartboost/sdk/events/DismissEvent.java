// Stand-in for Chartboost's com.chartboost.sdk.events.DismissEvent: names the ad location it is about.
package com.chartboost.sdk.events;

public class DismissEvent {
    private final String location;

    public DismissEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
