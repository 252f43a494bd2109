package app.ads2;

import checks.Intrinsics;

/**
 * Checks that all three dependencies are non-null but keeps only the body builder.
 */
public final class RequestContext {
    public final ToggleOffTask requestBodyBuilder;

    public RequestContext(SdkInitializer sdkInitializer, RequestExecutor networkService, ToggleOffTask requestBodyBuilder) {
        Intrinsics.j(sdkInitializer, "sdkInitializer");
        Intrinsics.j(networkService, "networkService");
        Intrinsics.j(requestBodyBuilder, "requestBodyBuilder");
        this.requestBodyBuilder = requestBodyBuilder;
    }
}
