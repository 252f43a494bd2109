package io.belriza;

import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log or metric rule of the SDK config, kept as the collector sent it.
 */
public class Rule implements JsonConvertible {
    public final JSONObject json;

    public Rule(JSONObject json) {
        this.json = json;
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        // The JSON is copied through its text, so a caller changing the result never alters the
        // rule.
        return new JSONObject(json.toString());
    }
}
