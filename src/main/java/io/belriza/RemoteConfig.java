/*
 * Parses remote configuration JSON into a list of rules and a map of log percentages, and writes
 * the same shape back out. "rules" is optional while "logPercentage" is required.
 */
package io.belriza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.belriza.core.TimestampFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig implements JsonConvertible {
    public final List<Rule> rules;
    public final Map<String, Double> logPercentage;

    public RemoteConfig(JSONObject config) throws JSONException {
        ArrayList<Rule> rules = new ArrayList<>();
        if (config.has("rules")) {
            JSONArray json_rules = config.getJSONArray("rules");
            for (int i = 0; i < json_rules.length(); i++) {
                JSONObject rule = json_rules.getJSONObject(i);
                rules.add(new Rule(rule));
            }
        }
        this.rules = rules;

        this.logPercentage = new HashMap<String, Double>();
        // getJSONObject throws JSONException when logPercentage is missing, unlike rules, which
        // default to an empty list.
        JSONObject logPercentage = config.getJSONObject("logPercentage");
        for (String key : new JsonKeysIterable(logPercentage)) {
            this.logPercentage.put(key, logPercentage.getDouble(key));
        }
    }

    @Override
    public JSONObject toJson(TimestampFormatter f) throws JSONException {
        JSONObject config = new JSONObject();

        JSONArray rules = new JSONArray();
        for (Rule rule : this.rules) {
            rules.put(rule.toJson(f));
        }
        // "rules" is always written, as an empty array when none were parsed, so the output can
        // differ from input that omitted the key.
        config.put("rules", rules);

        JSONObject logPercentage = new JSONObject();
        for (Map.Entry<String, Double> entry : this.logPercentage.entrySet()) {
             logPercentage.put(entry.getKey(), entry.getValue());
        }
        config.put("logPercentage", logPercentage);

        return config;
    }
}
