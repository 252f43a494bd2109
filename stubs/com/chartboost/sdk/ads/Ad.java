// Stand-in for Chartboost's com.chartboost.sdk.ads.Ad: an ad placed at a location.
package com.chartboost.sdk.ads;

public interface Ad {
    String getLocation();
}
