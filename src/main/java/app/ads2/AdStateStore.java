/*
 * Declares the contract for an ad state store: it is initialised with a Context, checks and loads
 * entries by key with a callback, looks up placements and their priority, and shows by key.
 * Defaults.show swaps chosen arguments for defaults before it delegates to show.
 */
package app.ads2;

import android.content.Context;

public interface AdStateStore {
    void init(Context context);

    boolean isLoaded(String key);

    void load(String key, String value, boolean flag, LoadCallback callback);

    PlayerListener getPlacement(String key);

    int getPriority(PlayerListener listener);

    void show(String key, int value, boolean flag);

    public final static class Defaults {
        // Each bit set in mask replaces the matching argument with its default value.
        public static void show(AdStateStore store, String key, int value, boolean flag, int mask, Object marker) {
            // Example: mask 5 sets bits 1 and 4, so key becomes null and flag becomes false while
            // value is kept.
            if ((mask & 1) != 0) {
                key = null;
            }

            if ((mask & 2) != 0) {
                value = 0;
            }

            if ((mask & 4) != 0) {
                flag = false;
            }

            store.show(key, value, flag);
        }
    }
}
