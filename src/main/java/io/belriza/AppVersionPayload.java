/*
 * Holds an app version string and a numeric level and serialises them as a JSON object under
 * "version" and "level"; the formatter argument is not used.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class AppVersionPayload implements JsonConvertible {
    public final String version;
    public final int level;

    public AppVersionPayload(String version, int versionLevel) {
        this.version = version;
        this.level = versionLevel;
    }

    @Override
    public JSONObject toJson(TimestampFormatter f) throws JSONException {
        JSONObject payload = new JSONObject();

        // A null version drops the key rather than writing JSON null.
        payload.put("version", this.version);
        payload.put("level", this.level);

        return payload;
    }
}
