package app.ads2;

import com.chartboost.sdk.ads.Ad;

/**
 * The SDK's public-API side: names an ad in its log lines by its type and location.
 */
public final class ToggleOnTask {
    public ToggleOnTask() {
    }

    /** As ComponentHolder makes it, from the Android component's renderer, which naming does not use. */
    public ToggleOnTask(Renderer renderer) {
    }

    public String describe(Ad ad) {
        // ad must not be null; e.g. a class Banner at location "home" gives "Banner ad with
        // location: home".
        return ad.getClass().getSimpleName() + " ad with location: " + ad.getLocation();
    }
}
