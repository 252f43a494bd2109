/*
 * Immutable holder for a Context, a scheduled background executor, an SDK initializer and an
 * identity. The constructor runs Kotlin's null check on each of its five arguments, and a failing
 * check throws before any field is assigned.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceBundle {
    public final Context context;
    public final ScheduledExecutorService backgroundExecutor;
    public final SdkInitializer sdkInitializer;
    public final Identity identity;

    public ServiceBundle(Context context, ScheduledExecutorService backgroundExecutor, SdkInitializer sdkInitializer, TokenGenerator tokenGenerator, Identity identity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundExecutor, "backgroundExecutor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkInitializer, "sdkInitializer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenGenerator, "tokenGenerator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identity, "identity");
        // Fields are assigned only after every check passes, so a null argument never leaves a
        // partly filled object.
        this.context = context;
        this.backgroundExecutor = backgroundExecutor;
        this.sdkInitializer = sdkInitializer;
        this.identity = identity;
    }
}
