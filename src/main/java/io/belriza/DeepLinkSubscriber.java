/*
 * RejectionListener that logs, through the given Sdk's logger, the RejectedExecutionException
 * raised when a deep link subscription call cannot be scheduled because the SDK is shutting down.
 */
package io.belriza;

import java.util.concurrent.RejectedExecutionException;

public final class DeepLinkSubscriber implements RejectionListener {
    public final Sdk sdk;

    public DeepLinkSubscriber(Sdk sdk, int kind) {
        this.sdk = sdk;
    }

    @Override
    public final void onRejected(RejectedExecutionException e) {
        sdk.logger.error("Could not call deep link subscription, SDK is shutting down", e);
    }
}
