package ads;

import android.content.Context;

import app.tapjoy.ConnectListener;

import java.util.Hashtable;

/** The SDK's entry point: starts the connection with the app's key and options. */
public abstract class AdViewConfig {
    /**
     * Each call carries its own context, key, options and listener.
     */
    public abstract boolean start(Context context, String sdkKey, Hashtable<String, ?> options, ConnectListener listener);
}
