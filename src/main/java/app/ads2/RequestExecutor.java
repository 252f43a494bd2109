/*
 * Queues tracking requests for execution. It holds the executors, config, cache, dispatcher and
 * main-thread handler that each request run needs.
 */
package app.ads2;

import android.os.Handler;

import java.util.concurrent.Executor;

public class RequestExecutor {
    public final Executor backgroundExecutor;

    public final RequestConfig config;
    public final RequestCache cacheStore;

    public final RequestDispatcher dispatcher;

    public final Handler mainHandler;

    public final String userAgent;

    public final Executor executor;

    public RequestExecutor(Executor backgroundExecutor,
                           RequestConfig config,
                           RequestCache cacheStore,
                           RequestDispatcher dispatcher,
                           Handler mainHandler,
                           Executor executor
    ) {
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
        this.config = config;
        this.cacheStore = cacheStore;
        this.dispatcher = dispatcher;
        this.mainHandler = mainHandler;

        // The user agent is read once, at construction. A null value becomes an empty string, and
        // later changes to the holder are not seen by this instance.
        String ua = settings.UserAgentHolder.instance.userAgent;
        if (ua == null) {
            ua = "";
        }
        this.userAgent = ua;
    }

    public void execute(TrackingRequest request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(new StringBuilder("Execute request: ").append(request.url).toString(), "msg");
        // Each request gets its own RequestRunnable, which runs on executor while
        // backgroundExecutor is passed in with the other collaborators. execute returns without
        // waiting for it.
        executor.execute(new RequestRunnable(backgroundExecutor, config, cacheStore, dispatcher, mainHandler, request));
    }
}
