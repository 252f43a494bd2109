/*
 * Holds one string constant used as a tag.
 */
package app.ads2;

public final class LogTag {
    public static final String TAG = "TagSource";
}
