package app.ads2;

import com.iab.omid.library.chartboost.adsession.AdEvents;
import com.iab.omid.library.chartboost.adsession.AdSession;
import com.iab.omid.library.chartboost.adsession.AdSessionConfiguration;
import com.iab.omid.library.chartboost.adsession.AdSessionContext;
import com.iab.omid.library.chartboost.adsession.Partner;
import com.iab.omid.library.chartboost.adsession.media.MediaEvents;
import java.util.List;

/**
 * Builds the parts of an Open Measurement session for an ad's web view; media type 2 is a video,
 * which also gets media events.
 */
public final class OpenMeasurementSessionBuilder {
    public AdSessionConfiguration createConfiguration(int mediaType) {
        // Only media type 2 counts as video; e.g. 2 gives a video configuration, any other value a
        // non-video one.
        return AdSessionConfiguration.createAdSessionConfiguration(mediaType == 2);
    }

    public AdSessionContext createContext(Partner partner, String omsdkVersion, List verificationScripts, boolean enabled, List entries, int mediaType, AdWebView webView) {
        return AdSessionContext.createHtmlAdSessionContext(partner, webView, null, null);
    }

    public MediaEvents createEvents(int mediaType, AdSession adSession) {
        // Non-video types get null, so Session.mediaEvents may be null.
        return mediaType == 2 ? MediaEvents.createMediaEvents(adSession) : null;
    }

    /** A built session with its ad events and, for a video, its media events. */
    public static final class Session {
        public final AdSession adSession;
        public final AdEvents adEvents;
        /**
         * Null for a session that is not a video.
         */
        public final MediaEvents mediaEvents;

        public Session(AdSession adSession, AdEvents adEvents, MediaEvents mediaEvents) {
            this.adSession = adSession;
            this.adEvents = adEvents;
            this.mediaEvents = mediaEvents;
        }
    }
}
