/*
 * Serializes a named version with its major and minor numbers into a JSON object under the keys
 * name, major and minor.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionJson implements JsonConvertible {
    public final String name;
    public final int major;
    public final int minor;

    public VersionJson(String name, int major, int minor) {
        this.name = name;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        JSONObject object = new JSONObject();
        // A null name leaves the key out, because JSONObject.put removes the mapping when given
        // null.
        object.put("name", name);
        object.put("major", major);
        object.put("minor", minor);
        return object;
    }
}
