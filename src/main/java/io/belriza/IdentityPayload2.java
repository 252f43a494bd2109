/*
 * Serialises a uuid and a Firebase instance id into a JSON object; the formatter is unused.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityPayload2 implements JsonConvertible {
    public final String uuid;
    public final String firebaseInstanceId;

    public IdentityPayload2(String uuid, String iid) {
        this.uuid = uuid;
        this.firebaseInstanceId = iid;
    }

    @Override
    public JSONObject toJson(TimestampFormatter f) throws JSONException {
        JSONObject payload = new JSONObject();

        // A null field is dropped from the object rather than written as JSON null.
        payload.put("uuid", this.uuid);
        payload.put("firebaseInstanceId", this.firebaseInstanceId);

        return payload;
    }
}
