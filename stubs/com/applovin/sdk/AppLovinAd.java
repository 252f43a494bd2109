// Stand-in for AppLovin's com.applovin.sdk.AppLovinAd: a loaded ad, with no content.
package com.applovin.sdk;

public interface AppLovinAd {
}
