/*
 * Serializes one event upload. Each LogEntry in messages and each MetricPayload in metrics becomes
 * an element of its own JSON array, followed by the app and SDK version objects and the client
 * date. The same TimestampFormatter is passed down to every nested toJson, so nested dates and
 * clientDate share one format.
 */
package io.belriza;

import java.util.Date;

import io.belriza.core.TimestampFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload implements JsonConvertible {
    public final Iterable messages;
    public final Iterable metrics;
    public final VersionJson appVersion;
    public final VersionJson sdkVersion;
    public final Date clientDate;

    public EventPayload(Iterable messages, Iterable metrics, VersionJson appVersion, VersionJson sdkVersion, Date clientDate) {
        this.messages = messages;
        this.metrics = metrics;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.clientDate = clientDate;
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        // The raw Iterable is cast per element, so an item that is not a LogEntry throws
        // ClassCastException here; an empty iterable still yields an empty "messages" array rather
        // than a missing key.
        for (LogEntry logEntry : (Iterable<LogEntry>) messages) {
            jSONArray.put(logEntry.toJson(timestampFormatter));
        }
        jSONObject.put("messages", jSONArray);
        JSONArray jSONArray2 = new JSONArray();
        for (MetricPayload metricPayload : (Iterable<MetricPayload>) metrics) {
            jSONArray2.put(metricPayload.toJson(timestampFormatter));
        }
        jSONObject.put("metrics", jSONArray2);
        // appVersion and sdkVersion are dereferenced without checks, so both must be non-null
        // before toJson is called.
        jSONObject.put("appVersion", appVersion.toJson(timestampFormatter));
        jSONObject.put("sdkVersion", sdkVersion.toJson(timestampFormatter));
        jSONObject.put("clientDate", timestampFormatter.format(clientDate));
        return jSONObject;
    }
}
