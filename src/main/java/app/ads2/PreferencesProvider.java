package app.ads2;

import android.content.SharedPreferences;

/**
 * Gives the SDK's shared preferences, where the last config is kept under "config".
 */
public interface PreferencesProvider {
    SharedPreferences getPreferences();
}
