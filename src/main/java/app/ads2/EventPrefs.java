package app.ads2;

import android.content.SharedPreferences;

/**
 * The preferences that tracking events are kept in until they can be sent.
 */
public final class EventPrefs {
    /**
     * Holds the preferences as given; the caller chooses which file they are.
     */
    public final SharedPreferences prefs;

    public EventPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
