package io.belriza;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Convert JSONObject to an Iterable of its keys
 */
public final class JsonKeysIterable implements Iterable<String> {
    public final JSONObject json;

    public JsonKeysIterable(JSONObject json) {
        this.json = json;
    }

    @Override
    public final Iterator<String> iterator() {
        return json.keys();
    }
}
