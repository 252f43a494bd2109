package app.ads2;

import ads.SdkLogger;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the SDK's requests: put without a checked exception, read an object, list an
 * array's objects.
 */
public final class JsonUtils {
    /**
     * A JSONException is logged and swallowed, so a failed put leaves json without key instead of
     * throwing.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            SdkLogger.error("JsonUtils", "put " + key + ": " + e);
        }
    }

    /** The object under key, or an empty one when json lacks it. */
    public static JSONObject getJsonObject(JSONObject json, String key) {
        JSONObject value = json != null ? json.optJSONObject(key) : null;
        return value != null ? value : new JSONObject();
    }

    /**
     * Throws JSONException if any element is not an object; an empty array gives an empty list.
     */
    public static List<JSONObject> toJsonObjects(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }
}
