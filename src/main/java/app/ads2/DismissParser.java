/*
 * Reads a dismiss request's "url" and "shouldDismiss" fields from JSON into a DismissResult.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class DismissParser {
  public final DismissResult parse(JSONObject params) {
    // The url defaults to "" both when params is null and when the key is absent.
    String str = "";
    Boolean val = null;
    String url;
    if (params != null) {
        url = params.optString("url", "");
    } else {
        url = null;
    }
    if (url != null) str = url;
    if (params != null) {
      try {
        // If the key is missing or not a boolean, getBoolean throws; the exception is swallowed
        // and val stays null.
        val = params.getBoolean("shouldDismiss");
      } catch (JSONException e) {
      }
    }
    return new DismissResult(str, val);
  }
}
