/*
 * Reads a campaign's integer id, name and incent flag from a JSONObject; a missing or mistyped key
 * makes the constructor throw JSONException.
 */
package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

public class Campaign {
    public final int id;
    public final String name;
    public final boolean incentivized;

    public Campaign(JSONObject record) throws JSONException {
        this.id = record.getInt("id");
        this.name = record.getString("name");
        this.incentivized = record.getBoolean("incent");
    }
}
