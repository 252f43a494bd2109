/*
 * Validates the SDK's construction inputs: the context, Base64 wrapper, identity, configuration
 * reference and measurement manager.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class SdkParams {
    public SdkParams(Context context, Base64Wrapper base64Wrapper, Identity identity,
            AtomicReference<SdkConfig> sdkConfiguration, OpenMeasurementManager openMeasurementManager) {
        // Arguments are checked in parameter order, so the first null one is the one reported.
        // Nothing is kept after the checks.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(base64Wrapper, "base64Wrapper");
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(openMeasurementManager, "openMeasurementManager");
    }
}
