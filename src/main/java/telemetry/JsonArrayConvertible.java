/*
 * Lets SentryUtils serialise an object as a JSON array.
 */
package telemetry;

import org.json.JSONArray;
import org.json.JSONException;

public interface JsonArrayConvertible {
  JSONArray toJsonArray() throws JSONException;
}
