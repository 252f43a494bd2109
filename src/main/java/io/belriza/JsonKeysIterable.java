package io.belriza;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Convert JSONObject to an Iterable of its keys
 */
public final class JsonKeysIterable implements Iterable {
    public final JSONObject json;

    public JsonKeysIterable(JSONObject json) {
        this.json = json;
    }

    @Override
    public final Iterator iterator() {
        return json.keys();
    }
}
