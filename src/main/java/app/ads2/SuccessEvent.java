package app.ads2;

/**
 * An info-level tracking event that reports something went as asked.
 */
public final class SuccessEvent extends TrackingEvent {
    /** Bit 32 of defaultsMask replaces trackAd with empty params, so it may then be null. */
    public SuccessEvent(String name, String message, String adType, String location, EventParams trackAd, int defaultsMask) {
        // With bit 32 set trackAd is ignored; e.g. mask 33 uses empty params, mask 1 keeps
        // trackAd.
        super(name, message, adType, location, 1, (defaultsMask & 32) != 0 ? new EventParams(null, null, null, null, null, 31) : trackAd, false, false, 0L, 0.0f, 2, 1920);
    }
}
