/*
 * Binds one SharedPreferences key; clear removes it via apply, which updates memory at once and
 * writes to disk asynchronously.
 */
package ads;

import android.content.SharedPreferences;

public abstract class PrefsValue<T> {
    public String key;
    public SharedPreferences prefs;

    public PrefsValue(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public final void clear() {
        this.prefs.edit().remove(this.key).apply();
    }
}
