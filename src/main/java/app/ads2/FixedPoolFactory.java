/*
 * Builds a DownloadManager from a context, database provider, cache, HTTP data source factory and
 * listener. It is exposed as a shared five-argument Kotlin function whose Object arguments are
 * cast in that order.
 */
package app.ads2;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import java.util.concurrent.Executors;

public final class FixedPoolFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function5 {
    public static final FixedPoolFactory instance = new FixedPoolFactory();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Context context = (Context) obj;
        DatabaseProvider databaseProvider = (DatabaseProvider) obj2;
        Cache cache = (Cache) obj3;
        HttpDataSource.Factory httpFactory = (HttpDataSource.Factory) obj4;
        DownloadManager.Listener listener = (DownloadManager.Listener) obj5;
        // Each argument must be non-null; Kotlin's check throws and names the short labels c, dp,
        // ca, hf or l.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseProvider, "dp");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cache, "ca");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpFactory, "hf");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "l");

        // Each call creates a new two-thread executor for this manager, even though only one
        // download may run at once.
        DownloadManager pool
                = new DownloadManager(
                context,
                databaseProvider,
                cache,
                httpFactory,
                Executors.newFixedThreadPool(2)
        );

        // One download at a time.
        pool.setMaxParallelDownloads(1);

        // The listener is attached before the manager is returned, so the caller receives the
        // manager already wired to it.
        pool.addListener(listener);
        return pool;
    }

    public FixedPoolFactory() {
        super(5);
    }
}
