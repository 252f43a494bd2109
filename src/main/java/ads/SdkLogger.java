package ads;

import android.util.Log;

/**
 * The ad SDK's logger: static calls that write to the Android log under the caller's tag.
 */
public final class SdkLogger {
    /**
     * Always writes; unlike Logger2, no enabled flag is checked.
     */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Same as warn.
     */
    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
