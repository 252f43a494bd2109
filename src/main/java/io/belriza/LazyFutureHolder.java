/*
 * Starts the startup task on the first call and returns that same future afterwards, ignoring the
 * arguments of later calls; synchronized, so concurrent first calls cannot start two tasks.
 */
package io.belriza;

import android.content.Context;

public final class LazyFutureHolder {
    private AsyncFuture future;

    public final synchronized AsyncFuture getOrStartFuture(Context context, final Tracker logger, AsyncFuture advertiserIdFuture, final String apiHost, final Sdk sdk, String appKey) {
        AsyncFuture future = this.future;
        if (future == null) {
            AsyncFuture newFuture = sdk.startFuture(new StartupTask(context, logger, advertiserIdFuture, apiHost, appKey));
            this.future = newFuture;
            future = newFuture;
        }
        return future;
    }
}
