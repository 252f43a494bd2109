// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members app.rewards.RewardUtils calls.
package io.adjoe.sdk;

import android.content.Context;

/** The SDK's stored settings. */
public class SharedPreferencesProvider {
    public static String g(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("adjoe", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
