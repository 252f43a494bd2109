package app.ads2;

import ads.SdkLogger;
import com.iab.omid.library.chartboost.adsession.media.MediaEvents;

/**
 * One running Open Measurement session, and which of its video quartiles were signalled. With
 * measurement disabled by the config it gives no media events.
 */
public final class OmidTracker {
    public final OpenMeasurementSessionBuilder.Session session;
    public final boolean enabled;
    public boolean firstQuartileSignaled;
    public boolean midpointSignaled;
    public boolean thirdQuartileSignaled;
    public boolean completeSignaled;

    public OmidTracker(OpenMeasurementSessionBuilder.Session session, boolean enabled) {
        this.session = session;
        this.enabled = enabled;
    }

    /**
     * Returns null when disabled, and also when the session has no media events (non-video);
     * callers must check.
     */
    public MediaEvents mediaEvents(String signal) {
        if (!enabled) {
            SdkLogger.warn(OmTrackerLogTags.TAG, signal + ": OM is disabled by the config");
            return null;
        }
        SdkLogger.debug(OmTrackerLogTags.TAG, signal);
        return session.mediaEvents;
    }

    /**
     * Finishes the ad session whether or not measurement is enabled.
     */
    public void stop() {
        session.adSession.finish();
    }
}
