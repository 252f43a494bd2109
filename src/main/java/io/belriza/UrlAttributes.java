/*
 * Parses a url string and a flat attributes object, copying each attribute key and its string
 * value into a map.
 */
package io.belriza;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlAttributes {
    public final String url;
    public final Map<String, String> attributes;

    public UrlAttributes(JSONObject configObject) throws JSONException {
        this.url = configObject.getString("url");

        // Keys come from a JSONObject, so each appears once; a HashMap does not keep the JSON key
        // order.
        this.attributes = new HashMap<>();
        JSONObject attributesObject = configObject.getJSONObject("attributes");
        Objects.requireNonNull(attributesObject);
        // Walks the attribute names through JsonKeysIterable and reads each value with getString.
        for (String key : (Iterable<String>) new JsonKeysIterable(attributesObject)) {
            this.attributes.put(key, attributesObject.getString(key));
        }
    }
}
