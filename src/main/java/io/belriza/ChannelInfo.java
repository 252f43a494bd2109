/*
 * Reads one channel record from JSON with required keys id, name, type and organic; a missing or
 * wrongly typed key makes the getter throw JSONException, so construction fails instead of leaving
 * defaults.
 */
package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelInfo {
    public final int channelId;
    public final String channelName;
    public final String channelType;
    public final boolean organic;

    public ChannelInfo(JSONObject jSONObject) throws JSONException {
        this.channelId = jSONObject.getInt("id");
        this.channelName = jSONObject.getString("name");
        this.channelType = jSONObject.getString("type");
        this.organic = jSONObject.getBoolean("organic");
    }
}
