package io.belriza;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the attribution state across starts in shared preferences: the collector's last answer
 * with its config, and the session times the fetch rules read.
 */
public final class TestGroupIdStorage {
    private static final String PREFS = "belriza-attribution";

    private TestGroupIdStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void save(Context context, JSONObject response) {
        // apply() updates the in-memory prefs at once and writes the file in the background.
        prefs(context).edit().putString("response", response.toString()).apply();
    }

    /** The stored test group, or null when none was chosen yet. */
    public static AdvertiserTestGroupProvider.TestGroupId get(Context context) {
        SharedPreferences prefs = prefs(context);
        // The contains check keeps "never chosen" apart from group 0, which getInt's default would
        // also return.
        return prefs.contains("testGroupId") ? new AdvertiserTestGroupProvider.TestGroupId(prefs.getInt("testGroupId", 0)) : null;
    }

    /** Stores the test group; none (null) is not stored, so it is chosen again next time. */
    public static void save(Context context, Integer testGroupId) {
        if (testGroupId != null) {
            prefs(context).edit().putInt("testGroupId", testGroupId).apply();
        }
    }

    /** The config of the last answer, or null when none is stored. */
    public static TelemetryPayload loadConfig(Context context) throws JSONException {
        JSONObject response = loadJson(context);
        // An answer without "config" gives null rather than throwing.
        return response == null || !response.has("config") ? null : new TelemetryPayload(response.getJSONObject("config"));
    }

    /** The last answer, marked as coming from the cache, or null when none is stored. */
    public static RetargetingResult loadResponse(Context context) throws JSONException {
        JSONObject response = loadJson(context);
        // true marks the result as coming from the cache.
        return response == null ? null : AttributionResponse.toResult(response, true);
    }

    private static JSONObject loadJson(Context context) throws JSONException {
        String stored = prefs(context).getString("response", null);
        // Stored text that no longer parses throws JSONException to the caller.
        return stored == null ? null : new JSONObject(stored);
    }

    /** The previous session up to now, or null on the first start. */
    public static SessionWindow loadSessionWindow(Context context) {
        SharedPreferences prefs = prefs(context);
        long last = prefs.getLong("lastSessionAt", 0L);
        // 0 means no session was ever recorded.
        if (last == 0L) {
            return null;
        }
        // Without installedAt the last session counts as the install. Example: last 1000 gives
        // (1000, now, 1000, 1000).
        return new SessionWindow(last, System.currentTimeMillis(), last, prefs.getLong("installedAt", last));
    }

    public static void recordSession(Context context) {
        SharedPreferences prefs = prefs(context);
        long now = System.currentTimeMillis();
        // Overwrites the previous session, so loadSessionWindow must run before this to see it.
        SharedPreferences.Editor editor = prefs.edit().putLong("lastSessionAt", now);
        // installedAt is written once, at the first recorded session, and never moved later.
        if (!prefs.contains("installedAt")) {
            editor.putLong("installedAt", now);
        }
        editor.apply();
    }
}
