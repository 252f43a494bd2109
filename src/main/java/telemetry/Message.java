/*
 * Wraps already formatted message text and serializes it as the formatted member of a JSON object.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message of the event.
 */
public class Message implements JsonConvertible {

    public final String formatted;

    public Message(String formatted) {
        this.formatted = formatted;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("formatted", formatted);
    }

}
