package app.ads2;

import ads.SdkLogger;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the VAST events of a web view ad, in the order the template reports them.
 */
public class WebViewTrackingListener implements TrackingListener {
    public final List<String> trackedEvents = new ArrayList<>();

    /**
     * Logs each event and keeps it in arrival order, duplicates included. Nothing here clears the
     * list.
     */
    public void trackEvent(String event) {
        SdkLogger.debug("WebViewTrackingListener", "VAST event: " + event);
        trackedEvents.add(event);
    }
}
