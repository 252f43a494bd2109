/*
 * Reads an optional "rules" array into Rule objects and serialises them back under the same key.
 */
package io.belriza;

import java.util.ArrayList;
import java.util.List;

import io.belriza.core.TimestampFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RulesPayload implements JsonConvertible {
    public final List<Rule> rules;

    public RulesPayload(JSONObject config) throws JSONException {
        ArrayList<Rule> rules = new ArrayList<>();
        // A missing key gives an empty list, and any element that is not an object makes
        // getJSONObject throw JSONException.
        if (config.has("rules")) {
            JSONArray json_rules = config.getJSONArray("rules");
            for (int i = 0; i < json_rules.length(); i++) {
                JSONObject rule = json_rules.getJSONObject(i);
                rules.add(new Rule(rule));
            }
        }
        this.rules = rules;
    }

    @Override
    public JSONObject toJson(TimestampFormatter f) throws JSONException {
        JSONObject config = new JSONObject();

        JSONArray rules = new JSONArray();
        for (Rule rule : this.rules) {
            rules.put(rule.toJson(f));
        }
        // The key is always written, even as an empty array.
        config.put("rules", rules);

        return config;
    }
}
