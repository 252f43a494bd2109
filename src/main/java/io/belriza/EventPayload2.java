/*
 * Assembles a JSON body from app version, user, device, claims, attribution parameters and an
 * optional referrer, each part serialising itself with the same formatter. Every part but the
 * referrer must be non-null, since toJson is called on it directly.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload2 implements JsonConvertible {
    public final VersionJson appVersion;
    public final DeviceInfo2 user;
    public final DeviceInfo device;
    public final Iterable<String> claims;
    public final AttributionPayload parameters;
    public final SessionEnder referrer;

    public EventPayload2(
            VersionJson appVersion,
            DeviceInfo2 user,
            DeviceInfo device,
            Iterable<String> claims,
            AttributionPayload attributionPayload,
            SessionEnder referrer
    ) {
        this.appVersion = appVersion;
        this.user = user;
        this.device = device;
        this.claims = claims;
        this.parameters = attributionPayload;
        this.referrer = referrer;
    }

    @Override
    public JSONObject toJson(TimestampFormatter f) throws JSONException {
        JSONObject payload = new JSONObject();

        payload.put("appVersion", this.appVersion.toJson(f));
        payload.put("user", user.toJson(f));
        payload.put("device", device.toJson(f));
        // Claims keep the iteration order of the supplied Iterable; for a ClaimSet that is the
        // first claim, then the second.
        JSONArray claims = new JSONArray();
        for (String claim : this.claims) {
            claims.put(claim);
        }
        payload.put("claims", claims);
        payload.put("parameters", parameters.toJson(f));
        // JSONObject.NULL keeps the "referrer" key present as JSON null when there is no referrer,
        // whereas a plain null would drop the key.
        payload.put("referrer", referrer != null ? referrer.toJson(f) : JSONObject.NULL);

        return payload;
    }
}
