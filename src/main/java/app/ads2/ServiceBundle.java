package app.ads2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceBundle {
    public final Context context;
    public final ScheduledExecutorService backgroundExecutor;
    public final SdkInitializer sdkInitializer;
    public final Identity identity;

    /**
     * Every argument is null-checked, although tokenGenerator is validated but not stored.
     */
    public ServiceBundle(Context context, ScheduledExecutorService backgroundExecutor, SdkInitializer sdkInitializer, TokenGenerator tokenGenerator, Identity identity) {
        jc.i_2.j(context, "context");
        jc.i_2.j(backgroundExecutor, "backgroundExecutor");
        jc.i_2.j(sdkInitializer, "sdkInitializer");
        jc.i_2.j(tokenGenerator, "tokenGenerator");
        jc.i_2.j(identity, "identity");
        this.context = context;
        this.backgroundExecutor = backgroundExecutor;
        this.sdkInitializer = sdkInitializer;
        this.identity = identity;
    }
}
