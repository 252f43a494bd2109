/*
 * Holds the five strings that identify the ad a tracking event is about; toString gives them in a
 * TrackAd(...) form for logs.
 */
package app.ads2;

/**
 * The ad a tracking event is about; each part left to its default (by defaultsMask bits 1-16) is
 * empty.
 */
public final class EventParams {
    public final String location;
    public final String adType;
    public final String impressionId;
    public final String creativeId;
    public final String templateUrl;

    /**
     * Each mask bit blanks one argument, whatever was passed. For example, mask 5 (1|4) empties
     * location and impressionId and keeps the other three, mask 0 keeps all five, and mask 31
     * empties all five.
     */
    public EventParams(String location, String adType, String impressionId, String creativeId, String templateUrl, int defaultsMask) {
        this.location = (defaultsMask & 1) != 0 ? "" : location;
        this.adType = (defaultsMask & 2) != 0 ? "" : adType;
        this.impressionId = (defaultsMask & 4) != 0 ? "" : impressionId;
        this.creativeId = (defaultsMask & 8) != 0 ? "" : creativeId;
        this.templateUrl = (defaultsMask & 16) != 0 ? "" : templateUrl;
    }

    @Override
    public String toString() {
        return "TrackAd(location=" + location + ", adType=" + adType + ", impressionId=" + impressionId
                + ", creativeId=" + creativeId + ", templateUrl=" + templateUrl + ')';
    }
}
