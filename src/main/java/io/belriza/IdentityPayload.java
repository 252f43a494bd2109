/*
 * Turns an install id and a custom user id into a JSON object with the keys installId and
 * customUserId.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityPayload implements JsonConvertible {

    public final String installId;
    public final String customUserId;

    public IdentityPayload(final String installId, final String customUserId) {
        this.installId = installId;
        this.customUserId = customUserId;
    }

    @Override
    public JSONObject toJson(
        final TimestampFormatter timestampFormatter
    ) throws JSONException {
        // org.json removes the key when put receives a null value, so a null id is left out of the
        // object.
        return new JSONObject()
                .put(
                        "installId",
                        installId
                )
                .put(
                        "customUserId",
                        customUserId
                );
    }

}
