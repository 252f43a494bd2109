package app.ads2;

import android.content.Context;

/**
 * The view an ad is shown in, as ContextCacheProvider reads it.
 */
public interface AdView {
    /**
     * Whatever context is returned here is what a ContextCache ends up holding.
     */
    Context getContext();
}
