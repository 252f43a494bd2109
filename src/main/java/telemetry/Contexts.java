/*
 * Builds the device, os and app context sections from one ConstantValueHandler at construction and
 * writes them under the device, os and app keys of a JSON object. Because the fields are public, a
 * caller can null one out, and that section is then skipped.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public class Contexts implements JsonConvertible {

    public DeviceInfo device;
    public ProfileFragment os;
    public DetailFragment app;

    public Contexts(ConstantValueHandler builder) {
        device = new DeviceInfo(builder);
        os = new ProfileFragment(builder);
        app = new DetailFragment(builder);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (device != null) {
            json.put("device", device.toJson());
        }
        if (os != null) {
            json.put("os", os.toJson());
        }
        if (app != null) {
            json.put("app", app.toJson());
        }
        return json;
    }

}
