package app.tapjoy;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last connect result, the hash of the parameters it was for and when it expires. */
public final class ConnectCache {
    public static ConnectCache instance;

    public final SharedPreferences preferences;

    public ConnectCache(Context context) {
        this.preferences = context.getSharedPreferences("tjcPrefrences", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so only one instance is ever built. The application context is kept rather than
     * an activity, so no screen is held after it closes.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ConnectCache(context.getApplicationContext());
        }
    }
}
