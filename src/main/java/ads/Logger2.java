/*
 * Gates Android log output on a global flag, while warnings and errors get through regardless, and
 * lazily creates a single handler on the main looper.
 */
package ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import core.LogMessage;

/** The Tapjoy SDK's log, off unless enabled, and its main-thread handler. */
public final class Logger2 {
    public static volatile boolean loggingEnabled;
    private static Handler mainHandler;

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void log(int priority, String tag, String message) {
        // With logging off, only WARN and above print; a DEBUG message, for example, is dropped.
        if (loggingEnabled || priority >= Log.WARN) {
            Log.println(priority, tag, message);
        }
    }

    public static void log(String tag, LogMessage message) {
        // Message level 4 or higher becomes ERROR and always prints; lower levels become INFO and
        // print only when logging is enabled.
        log(message.level >= 4 ? Log.ERROR : Log.INFO, tag, message.message);
    }

    public static synchronized Handler mainHandler() {
        // The method is synchronized, so concurrent first calls still create just one handler.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
