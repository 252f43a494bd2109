/*
 * Holds the fixed log tag used for cache manager logging.
 */
package app.ads2;

public final class CacheLogTags {
    public static final String TAG = "CacheManager";
}
