package app.ads2;

import ads.SdkLogger;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's event tracker. Events wait in a queue while tracking is enabled and go to the tracking
 * endpoint as one JSON batch once eventLimit of them are waiting; with tracking off (the default
 * config) they are only logged.
 */
public final class EventTracker {
    /**
     * Read on every track call. Replacing it changes the enabled flag, limit and endpoint for
     * events tracked afterwards.
     */
    public static TrackingConfig config = new TrackingConfig();
    public static final List<TrackingEvent> queue = new ArrayList<>();

    public static synchronized void track(TrackingEvent event) {
        SdkLogger.debug("EventTracker", "track: " + event);
        // With tracking disabled, the event is only logged and never queued, so enabling tracking
        // later does not send it.
        if (!config.enabled) {
            return;
        }
        queue.add(event);
        // With eventLimit 5, the fifth queued event flushes all five; a limit of 0 or 1 flushes
        // every event.
        if (queue.size() >= config.eventLimit) {
            flush();
        }
    }

    /** Posts the queued events off the caller's thread; each is marked sent once the endpoint accepts the batch. */
    public static synchronized void flush() {
        // The snapshot and clear happen under the class lock, so events tracked during the send
        // start a new batch. An empty queue still posts an empty array.
        final List<TrackingEvent> batch = new ArrayList<>(queue);
        queue.clear();
        final JSONArray body = new JSONArray();
        for (TrackingEvent event : batch) {
            body.put(toJson(event));
        }
        // Read now, so a config change during the send does not redirect this batch.
        final String endpoint = config.endpoint;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                // Any 2xx code counts as accepted. On other codes or an exception the events stay
                // unsent and are not put back in the queue.
                if (connection.getResponseCode() / 100 == 2) {
                    for (TrackingEvent event : batch) {
                        event.isSent = true;
                    }
                }
                connection.disconnect();
            } catch (Exception e) {
                SdkLogger.error("EventTracker", "Sending " + batch.size() + " events failed: " + e);
            }
        }, "EventTracker").start();
    }

    public static JSONObject toJson(TrackingEvent event) {
        JSONObject json = new JSONObject();
        // A failing put stops the chain, so every later key is left out of the object.
        try {
            json.put("event_name", event.name).put("event_message", event.message)
                    .put("event_timestamp", event.timestamp).put("event_latency", event.latency)
                    .put("event_type", util.MessageFormatter.format(event.trackEventType))
                    .put("ad_type", event.impressionAdType).put("location", event.location)
                    .put("track_ad", String.valueOf(event.trackAd));
        } catch (org.json.JSONException e) {
            SdkLogger.error("EventTracker", "toJson: " + e);
        }
        return json;
    }
}
