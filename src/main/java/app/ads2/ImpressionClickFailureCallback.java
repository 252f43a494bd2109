/*
 * One-argument function that reports a failed impression click to a PlayerListener receiver with
 * the impression id and failure reason, then logs the failure through the callbacks' logger.
 */
package app.ads2;

import app.failures.ClickFailure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImpressionClickFailureCallback extends Lambda implements Function1 {
    public final ClickFailure.Reason error;
    public final String impressionId;
    public final ImpressionCallbacks callbacks;

    public ImpressionClickFailureCallback(String impressionId, ClickFailure.Reason error, ImpressionCallbacks callbacks) {
        super(1);
        this.impressionId = impressionId;
        this.error = error;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        // A null receiver throws here, before any listener is notified or anything logged.
        Intrinsics.checkNotNullParameter(playerListener, "$this$notify");
        playerListener.onEvent(this.impressionId, this.error);
        // Logging runs only after onEvent returns, so an exception from the listener leaves no log
        // line.
        this.callbacks.logger.log("Impression click callback for: " + this.impressionId + " failed with error: " + this.error);
        return Unit.INSTANCE;
    }
}
