/*
 * Describes a device by name, model, product, type, OS version payload and screen size. toJson
 * nests the os and display objects, using the caller's formatter for each of them.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements JsonConvertible {
    public final String name;
    public final String model;
    public final String product;
    public final DeviceType type;
    public final AppVersionPayload os;
    public final ScreenSize display;

    public DeviceInfo(String name, String model, String product, DeviceType type,
                      AppVersionPayload os, ScreenSize display) {
        this.name = name;
        this.model = model;
        this.product = product;
        this.type = type;
        this.os = os;
        this.display = display;
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", this.name);
        json.put("model", this.model);
        json.put("product", this.product);
        // Writes the enum's value string, for example "phone" for PHONE; a null type, os or
        // display throws NullPointerException.
        json.put("type", this.type.toString());
        // The same formatter is passed down so that nested objects format dates consistently.
        json.put("os", this.os.toJson(timestampFormatter));
        json.put("display", this.display.toJson(timestampFormatter));
        return json;
    }
}
