// Stand-in for Chartboost's com.chartboost.sdk.events.ShowEvent: names the ad location it is about.
package com.chartboost.sdk.events;

public class ShowEvent {
    private final String location;

    public ShowEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
