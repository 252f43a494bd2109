/*
 * Reads three required sub-objects, log, metric and event, and writes them back under the same
 * keys, so its JSON round-trips.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class TelemetryPayload implements JsonConvertible {
    public final RemoteConfig log;
    public final RulesPayload metric;
    public final EventSettings event;

    public TelemetryPayload(JSONObject recordObject) throws JSONException {
        // getJSONObject throws JSONException if a key is missing or is not an object, so all three
        // sections must be present.
        log = new RemoteConfig(recordObject.getJSONObject("log"));
        metric = new RulesPayload(recordObject.getJSONObject("metric"));
        event = new EventSettings(recordObject.getJSONObject("event"));
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        // Each section serializes itself with the caller's formatter.
        JSONObject json = new JSONObject();
        json.put("log", log.toJson(timestampFormatter));
        json.put("metric", metric.toJson(timestampFormatter));
        json.put("event", event.toJson(timestampFormatter));
        return json;
    }
}
