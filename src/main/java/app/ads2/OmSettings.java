package app.ads2;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The config's Open Measurement part: whether measurement is on, and the entries it lists.
 */
public final class OmSettings {
    public final boolean enabled;
    public final List<String> entries = new ArrayList<>();

    public OmSettings(JSONObject json) {
        // A missing "enabled" means measurement is off.
        this.enabled = json.optBoolean("enabled", false);
        JSONArray list = json.optJSONArray("entries");
        // A missing entries array leaves the list empty; non-string items are kept as text.
        for (int i = 0; list != null && i < list.length(); i++) {
            entries.add(list.optString(i));
        }
    }
}
