/*
 * Pairs a version string with an integer level and writes them as JSON keys "version" and "level".
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo implements JsonConvertible {
    public final String version;
    public final int level;

    public VersionInfo(String version, int level) {
        this.version = version;
        this.level = level;
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        JSONObject json = new JSONObject();
        // A null version leaves the key out, since org.json's put removes a key on null.
        json.put("version", this.version);
        json.put("level", this.level);
        return json;
    }
}
