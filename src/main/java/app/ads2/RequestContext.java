/*
 * Checks that the initializer, network service and body builder are non-null and throws otherwise.
 * Only the body builder is kept; the other two are checked and then dropped.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

public final class RequestContext {
    public final ToggleOffTask requestBodyBuilder;

    public RequestContext(SdkInitializer sdkInitializer, RequestExecutor networkService, ToggleOffTask requestBodyBuilder) {
        Intrinsics.checkNotNullParameter(sdkInitializer, "sdkInitializer");
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        Intrinsics.checkNotNullParameter(requestBodyBuilder, "requestBodyBuilder");
        this.requestBodyBuilder = requestBodyBuilder;
    }
}
