/*
 * RejectionListener that logs, through the given Sdk's logger, why a preliminary retargeting
 * parameter subscription call could not be scheduled while the SDK shuts down.
 */
package io.belriza;

import java.util.concurrent.RejectedExecutionException;

public final class RetargetingParamSubscriber implements RejectionListener {
    public final Sdk sdk;

    public RetargetingParamSubscriber(Sdk sdk, int kind) {
        this.sdk = sdk;
    }

    @Override
    public final void onRejected(RejectedExecutionException e) {
        sdk.logger.error("Could not call preliminary retargeting parameter subscription, SDK is shutting down", e);
    }
}
