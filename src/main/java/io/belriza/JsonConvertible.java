/*
 * Contract for types that serialize themselves to a JSONObject; the caller's TimestampFormatter
 * decides how any dates are written.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException;
}
