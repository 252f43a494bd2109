/*
 * Holds a single string constant used as a log tag.
 */
package app.ads2;

public final class LogTags {
    public static final String TAG = "DeleteCancelAction";
}
