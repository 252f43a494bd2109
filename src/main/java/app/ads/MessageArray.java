package app.ads;

import org.json.JSONArray;

/** A JSON array inside an ad message; callers lock on {@link #array}. */
public class MessageArray {
    /**
     * The array itself is the lock, so any code synchronizing on it shares this lock.
     */
    public final JSONArray array;

    public MessageArray() {
        this(new JSONArray());
    }

    public MessageArray(JSONArray array) {
        this.array = array;
    }

    public String getString(int index) {
        synchronized (array) {
            // An index out of range gives an empty string, not an exception.
            return array.optString(index);
        }
    }

    @Override
    public String toString() {
        synchronized (array) {
            return array.toString();
        }
    }
}
