/*
 * Lets SentryUtils serialise an object as a JSON object.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {
  JSONObject toJson() throws JSONException;
}
