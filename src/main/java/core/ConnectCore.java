/*
 * Checks the SDK key, then copies it, the SDK type and every option as strings into the shared
 * ConnectManager.params map and records the listener. It then runs a ConnectTask on a new thread
 * named TJC-connect, so the caller returns without waiting for the connection. A RuntimeException
 * while starting that thread is rethrown as ConnectionException.
 */
package core;

import android.content.Context;
import android.text.TextUtils;

import app.tapjoy.ConnectContext;
import app.tapjoy.ConnectListener;
import app.tapjoy.ConnectManager;
import app.tapjoy.ConnectTask;

import java.util.Hashtable;
import java.util.Map;

/** Starts the SDK's connect call, off the caller's thread, with the app's key and options. */
public final class ConnectCore {
    /**
     * String.valueOf stores an unset type as the text "null".
     */
    public static volatile String sdkType;

    public static void connect(Context context, String sdkKey, Hashtable<String, ?> options, ConnectListener callback)
            throws ConnectionException, ConfigurationException {
        if (TextUtils.isEmpty(sdkKey)) {
            throw new ConfigurationException("The SDK key is missing");
        }
        // The key, type and options are written while holding the map's lock, so another writer
        // that locks it cannot interleave with them.
        synchronized (ConnectManager.params) {
            ConnectManager.params.put("sdk_key", sdkKey);
            ConnectManager.params.put("sdk_type", String.valueOf(sdkType));
            if (options != null) {
                for (Map.Entry<String, ?> entry : options.entrySet()) {
                    // Options are put after the two fixed entries, so an option named sdk_key or
                    // sdk_type replaces the value set above.
                    ConnectManager.params.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // The listener is stored before the thread starts, so the task can already find it.
        ConnectManager.listener = callback;
        try {
            new Thread(new ConnectTask(new ConnectContext(new ConnectContext.Core(context))), "TJC-connect").start();
        } catch (RuntimeException e) {
            throw new ConnectionException(e.getMessage());
        }
    }
}
