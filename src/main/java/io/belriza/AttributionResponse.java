/*
 * Holds the user and install ids the collector assigns. Also parses a collector reply into a
 * RetargetingResult with those ids, optional retargeting parameters and id, an optional config,
 * and the caller's fromCache flag.
 */
package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

/**
 * The collector's attribution answer: the user id and install id it gives this install.
 */
public final class AttributionResponse {
    private final UUID userId;
    private final UUID installId;

    public AttributionResponse(UUID userId, UUID installId) {
        this.userId = userId;
        this.installId = installId;
    }

    public UUID getUserId() {
        return userId;
    }

    public UUID getInstallId() {
        return installId;
    }

    /** Reads a collector answer: ids, the retargeting parameters when present, and the config. */
    public static RetargetingResult toResult(JSONObject json, boolean fromCache) throws JSONException {
        // Both ids are required: a missing key throws JSONException, and text that is not a UUID
        // throws IllegalArgumentException.
        AttributionResponse response = new AttributionResponse(
                UUID.fromString(json.getString("userId")), UUID.fromString(json.getString("installId")));
        RetargetingParameters parameters = null;
        Integer retargetingId = null;
        JSONObject retargeting = json.optJSONObject("retargeting");
        if (retargeting != null) {
            HashMap<String, String> values = new HashMap<>();
            JSONObject params = retargeting.optJSONObject("parameters");
            // Without a parameters object the map stays empty, but RetargetingParameters is still
            // built whenever a retargeting object exists.
            if (params != null) {
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, params.getString(key));
                }
            }
            // optString with a null fallback leaves the uri null when the key is absent.
            parameters = new RetargetingParameters(retargeting.optString("uri", null), values);
            retargetingId = retargeting.has("id") ? retargeting.getInt("id") : null;
        }
        // A reply without config gives a null config rather than an empty one.
        TelemetryPayload config = json.has("config") ? new TelemetryPayload(json.getJSONObject("config")) : null;
        return new RetargetingResult(response, parameters, retargetingId, config, fromCache);
    }
}
