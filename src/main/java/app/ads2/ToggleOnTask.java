package app.ads2;

import com.chartboost.sdk.ads.Ad;

/**
 * The SDK's public-API side: names an ad in its log lines by its type and location.
 */
public final class ToggleOnTask {
    public String describe(Ad ad) {
        return ad.getClass().getSimpleName() + " ad with location: " + ad.getLocation();
    }
}
