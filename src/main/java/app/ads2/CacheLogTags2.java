/*
 * Holds the log tag string used for cache manager messages.
 */
package app.ads2;

public final class CacheLogTags2 {
    public static final String tag = "CacheManager";
}
