/*
 * Builds the os part of an error report from the platform's build fields. Those fields are read
 * once, when the object is made, and the builder argument is ignored.
 */
package telemetry;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The "os" context of an error report. */
public class ProfileFragment implements JsonConvertible {
    public final String name = "Android";
    public final String version = Build.VERSION.RELEASE;
    public final String build = Build.DISPLAY;

    public ProfileFragment(ConstantValueHandler builder) {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Writes the keys name, version and build, taken from Build.VERSION.RELEASE and
        // Build.DISPLAY.
        return new JSONObject().put("name", name).put("version", version).put("build", build);
    }
}
