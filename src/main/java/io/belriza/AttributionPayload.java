/*
 * Holds three optional attribution strings and writes them as a flat JSON object, one key per
 * field.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributionPayload implements JsonConvertible {
    public final String appleSearchAdsToken;
    public final String installSource;
    public final String gbraid;

    public AttributionPayload(String appleSearchAdsToken, String installSource, String gbraid) {
        this.appleSearchAdsToken = appleSearchAdsToken;
        this.installSource = installSource;
        this.gbraid = gbraid;
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        JSONObject setting = new JSONObject();
        // A null field is written as JSONObject.NULL rather than passed as null, because
        // org.json's put removes the key for a null value; this way each of the three keys always
        // appears, holding JSON null when unset.
        setting.put("appleSearchAdsToken", appleSearchAdsToken != null ? appleSearchAdsToken : JSONObject.NULL);
        setting.put("installSource", installSource != null ? installSource : JSONObject.NULL);
        setting.put("gbraid", gbraid != null ? gbraid : JSONObject.NULL);
        return setting;
    }
}
