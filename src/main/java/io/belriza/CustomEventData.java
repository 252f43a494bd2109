/*
 * Copies a CustomEvent and exposes it as a JsonPayload whose tag is the event name and whose JSON
 * body is just the dimensions object.
 */
package io.belriza;

import org.json.JSONObject;

public class CustomEventData extends CustomEvent implements JsonPayload {
    @Override
    public JSONObject toJson() {
        return this.dimensions;
    }

    @Override
    public String getTag() {
        return name;
    }

    public CustomEventData(CustomEvent fork) {
        super(fork);
    }
}
