package io.belriza;

/**
 * The advertising id and whether the user limited ad tracking; the id is null when none exists.
 */
public final class AdvertiserIdInfo {
    /**
     * May be null; getAdvertiserId passes null through unchanged.
     */
    public final String advertiserId;
    public final boolean limitAdTracking;

    public AdvertiserIdInfo(String advertiserId, boolean limitAdTracking) {
        this.advertiserId = advertiserId;
        this.limitAdTracking = limitAdTracking;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }
}
