package app.ads2;

import android.content.Context;

/**
 * Keeps the context of an ad's view, read when the cache is made (ContextCacheProvider).
 */
public final class ContextCache {
    /**
     * A strong reference, so an Activity context stays reachable as long as this cache does.
     */
    public final Context context;

    public ContextCache(Context context) {
        this.context = context;
    }
}
