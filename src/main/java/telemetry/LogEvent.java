/*
 * A log record with a category, an optional level and message, and a string map, timestamped in
 * epoch seconds at creation. Subclasses change only the type field, through getType.
 */
package telemetry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEvent implements JsonConvertible {

    public String message;
    public final long timestamp = System.currentTimeMillis() / 1000;
    public final Map<String, String> data = new HashMap<>();
    public final String category;
    public final LogLevel level;

    public LogEvent(String category, LogLevel level) {
        this.category = category;
        this.level = level;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // data starts as JSON null and is replaced only when the map has entries, so an empty map
        // serializes as null.
        JSONObject json = new JSONObject()
                .put("type", getType())
                .put("category", category)
                .put("timestamp", timestamp)
                .put("data", JSONObject.NULL);

        if (!SentryUtils.isNullOrEmpty(message)) {
            json.put("message", message);
        }

        if (!SentryUtils.isMapEmpty(data)) {
            json.put("data", SentryUtils.toJsonObject(data));
        }

        if (level != null) {
            json.put("level", level.toString());
        }

        return json;
    }

    /**
     * Merges into the existing map instead of replacing it, overwriting equal keys. null is
     * ignored, and the same instance is returned for chaining.
     */
    public LogEvent setData(Map<String, String> data) {
        if (data != null) {
            this.data.putAll(data);
        }
        return this;
    }

    public String getType() {
        return "default";
    }
}
