/*
 * Ten int slots plus a bitmask recording which slots were set.
 */
package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

public class MaskedIntArray {
    public int presentMask;
    public final Object values;

    /**
     * Types outside 0 to 9 are ignored. set(3, v) stores v and sets bit value 8 in presentMask.
     */
    public MaskedIntArray set(int type, int value) {
        if (type < 0 || type >= ((int[]) values).length) {
            return this;
        }
        int mask = 1 << type;
        presentMask |= mask;
        ((int[]) values)[type] = value;
        return this;
    }

    /**
     * Returns 0xFFFF while slot 7 has never been set, even though the array holds 0 there.
     */
    public int getSlot7() {
        if ((presentMask & (1 << 7)) != 0) {
            return ((int[]) values)[7];
        }
        return 0xFFFF;
    }

    public MaskedIntArray() {
        values = new int[10];
    }

    public MaskedIntArray(JSONObject json) throws JSONException {
        presentMask = json.getInt("id");
        values = new int[10];
    }
}
