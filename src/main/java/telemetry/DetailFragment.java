/*
 * Builds the app part of an error report. The builder argument is ignored and the identifier is a
 * fixed constant.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** The "app" context of an error report. */
public class DetailFragment implements JsonConvertible {
    public final String appIdentifier = "com.talletec.dailywinr";

    public DetailFragment(ConstantValueHandler builder) {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Written as a single key, app_identifier.
        return new JSONObject().put("app_identifier", appIdentifier);
    }
}
