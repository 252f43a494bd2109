package ads;

import org.json.JSONObject;

import java.util.Map;

/** Serializes span parameters as one JSON object. */
public final class Leaderboard {
    public static String serialize(Map<String, Object> params) {
        // Values are converted by org.json's rules.
        return new JSONObject(params).toString();
    }
}
