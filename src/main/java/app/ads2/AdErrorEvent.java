/*
 * Builds an ad error tracking event from a name, message, ad type and location plus event params.
 * It passes them to the TrackingEvent base with fixed extra arguments, and non-null checks follow
 * that call.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

public final class AdErrorEvent extends TrackingEvent {
    public AdErrorEvent(String name, String message, String adType, String location, EventParams eventParams, int schemaVersion) {
        // If bit 32 of the last argument is set, the given eventParams is dropped and a default
        // EventParams is built. Otherwise eventParams goes through as is and must be non-null.
        this(name, message, adType, location, (schemaVersion & 32) != 0 ? new EventParams(null, null, null, null, null, 31) : eventParams);
    }

    public static final AdErrorEvent create(String name, String message, String adType, String location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(location, "location");
        // 48 has bit 32 set, so the null params become a default EventParams before the checked
        // constructor runs.
        return new AdErrorEvent(name, message, adType, location, null, 48);
    }

    public AdErrorEvent(String name, String message, String adType, String location, EventParams trackAd) {
        super(name, message, adType, location, 2, trackAd, false, false, 0L, 0.0f, 2, 1920);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(trackAd, "trackAd");
    }
}
