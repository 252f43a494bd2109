/*
 * Carries one custom event as final fields and turns it into JSON in two ways. toJson() returns
 * only the dimensions object. toJson(formatter) builds the full record and uses the formatter to
 * render the event time. The copy constructor is shallow, so the copy shares the dimensions
 * JSONObject and the Date with its source.
 */
package io.belriza;

import java.util.Date;
import java.util.UUID;

import io.belriza.core.TimestampFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvent implements JsonConvertible {
    public final UUID id;
    public final String name;
    public final String category;
    public final String element;
    public final String action;
    public final JSONObject dimensions;
    public final double value;
    public final Unit unit;
    public final String currency;
    public final Date happenedAt;

    /**
     * Reference copy: a later put on the shared dimensions object shows in both events.
     */
    public CustomEvent(CustomEvent fork) {
        this.id = fork.id;
        this.name = fork.name;
        this.category = fork.category;
        this.element = fork.element;
        this.action = fork.action;
        this.dimensions = fork.dimensions;
        this.value = fork.value;
        this.unit = fork.unit;
        this.currency = fork.currency;
        this.happenedAt = fork.happenedAt;
    }

    public CustomEvent(UUID id, String name, String category, String element, String action,
                       JSONObject dimensions, double value, Unit unit, String currency, Date happenedAt) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.element = element;
        this.action = action;
        this.dimensions = dimensions;
        this.value = value;
        this.unit = unit;
        this.currency = currency;
        this.happenedAt = happenedAt;
    }

    public JSONObject toJson() {
        // Returns the dimensions object itself, which may be null.
        return this.dimensions;
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        JSONObject json = new JSONObject();
        // Throws NullPointerException if id is null.
        json.put("id", id.toString());
        json.put("name", name);
        json.put("category", category);
        json.put("element", element);
        json.put("action", action);
        // org.json's put removes the key when the value is null, so a null here, or in the string
        // fields above, leaves the key out.
        json.put("dimensions", dimensions);
        // The double overload of put throws JSONException for NaN or infinite values.
        json.put("value", value);
        // JSONObject.NULL keeps the key present with a JSON null, unlike the plain null values
        // above.
        json.put("unit", unit != null ? unit.toString() : JSONObject.NULL);
        json.put("currency", currency != null ? currency : JSONObject.NULL);
        json.put("happenedAt", timestampFormatter.formatEventTimestamp(happenedAt));
        return json;
    }
}
