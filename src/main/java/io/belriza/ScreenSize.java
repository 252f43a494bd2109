/*
 * A width and height pair that serialises to a two-key JSON object. The formatter is unused, since
 * there is no date to format.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenSize implements JsonConvertible {
  public final int width;
  public final int height;

  public ScreenSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public JSONObject toJson(TimestampFormatter formatter) throws JSONException {
    JSONObject obj = new JSONObject();
    obj.put("width", width);
    obj.put("height", height);
    return obj;
  }
}
