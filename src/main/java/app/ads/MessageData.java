package app.ads;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON payload of an ad message. Callers lock on {@link #json} while they read or write it
 * through RewardUtils' helpers.
 */
public class MessageData {
    public final JSONObject json;

    public MessageData() {
        this.json = new JSONObject();
    }

    public MessageData(String text) throws JSONException {
        this.json = new JSONObject(text);
    }

    /**
     * Returns the live key iterator without locking, so hold json while iterating.
     */
    public Iterator<String> keys() {
        return json.keys();
    }

    public String getString(String key) {
        synchronized (json) {
            // A missing key returns null, unlike MessageArray.getString.
            return json.optString(key, null);
        }
    }

    /**
     * put replaces an existing value. On Android, a null value removes the key.
     */
    public void putString(String key, String value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
        }
    }

    public void putInt(String key, int value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
        }
    }

    @Override
    public String toString() {
        synchronized (json) {
            return json.toString();
        }
    }
}
