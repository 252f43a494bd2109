/*
 * Holds a single constant string, TAG, for use as a tag.
 */
package app.ads2;

public final class LogTag2 {
    public static final String TAG = "ConstantValueHandler";
}
