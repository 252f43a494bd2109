/*
 * Builds the user block of a report from two stored config values plus any extras added by a
 * caller.
 */
package telemetry;

import androidx.annotation.NonNull;

import io.adjoe.sdk.SdkConfigHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements JsonConvertible {
  public final String userId;
  public final String username;
  public final Map<String, String> extras = new HashMap<>();

  public UserInfo(@NonNull ConstantValueHandler context) {
    // context must be an SdkConfigHolder; otherwise this cast throws ClassCastException.
    final GenericConfiguration sharedPreferences = ((SdkConfigHolder)context).config;
    // Each value falls back to "unknown" when its key is absent.
    this.userId = sharedPreferences.getString("f", "unknown");
    this.username = sharedPreferences.getString("c", "unknown");
  }

  @Override
  public JSONObject toJson() throws JSONException {
    final JSONObject json =
        new JSONObject().put("id", this.userId).put("username", this.username);
    // Extras are written after id and username, so an extra named "id" replaces the stored user
    // id.
    for (final Map.Entry<String, String> entry : this.extras.entrySet()) {
      json.put(entry.getKey(), entry.getValue());
    }
    return json;
  }
}
