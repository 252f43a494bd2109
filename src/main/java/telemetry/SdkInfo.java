/*
 * Supplies the fixed name and version pair that identifies the reporting SDK. It is written as a
 * two-key JSON object.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** Names the reporting SDK in each event. */
public class SdkInfo implements JsonConvertible {
    public final String name = "sentry.java.android";
    public final String version = "2.1.0";

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("version", version);
    }
}
