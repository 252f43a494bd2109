/*
 * Handles a JavaScript error reported through the native bridge, deferred as a no-argument
 * function. When the bridge has an impression interface, the error is reported through it as an
 * ImpressionController. A video impression that is showing is completed first, and then the
 * formatted error message is reported. Without an interface, only a warning is logged. Any
 * exception in that path is logged, and an empty message is reported instead.
 */
package app.ads2;

import android.util.Log;

import java.util.Objects;

import org.json.JSONObject;

import ads.SdkLogger;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JavascriptErrorCommand extends Lambda implements Function0 {
    public final NativeBridgeCommand bridge;
    public final JSONObject error;

    @Override
    public Object invoke() {
        NativeBridgeCommand javascriptBridge = this.bridge;
        JSONObject jSONObject = this.error;
        // A null bridge fails here, before the try block, so the catch below never handles that
        // case.
        Objects.requireNonNull(javascriptBridge);
        Log.d("NativeBridgeCommand", "Javascript Error occurred " + jSONObject);
        try {
            ImpressionInterface impressionInterface = javascriptBridge.impressionInterface;
            // The unit stays null only when the interface is absent, which is what triggers the
            // warning below.
            Unit unit = null;
            if (impressionInterface != null) {
                ImpressionController impressionPresenter = (ImpressionController) impressionInterface;
                ImpressionDelegate impressionDelegate = impressionPresenter.impressionDelegate;
                // Only a showing impression whose session type string equals the VIDEO value is
                // completed before the error is reported.
                if (impressionDelegate != null && impressionDelegate.isShowing() && Intrinsics.areEqual(impressionDelegate.session.type, app.ads2.AdType.VIDEO.value)) {
                    impressionDelegate.reportComplete();
                }
                String buildErrorMessage = javascriptBridge.buildErrorMessage(jSONObject, "JS->Native Error message: ");
                impressionPresenter.reportError(buildErrorMessage);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                SdkLogger.warning("NativeBridgeCommand", "Impression interface is missing in error");
            }
        } catch (Exception e) {
            // Any exception thrown while reporting, including one from building the message, ends
            // here.
            SdkLogger.error("NativeBridgeCommand", "Error message is empty");
            ImpressionInterface impressionInterface2 = javascriptBridge.impressionInterface;
            if (impressionInterface2 != null) {
                ((ImpressionController) impressionInterface2).reportError("");
            }
        }
        return Unit.INSTANCE;
    }

    public JavascriptErrorCommand(NativeBridgeCommand bridge, JSONObject error) {
        super(0);
        this.bridge = bridge;
        this.error = error;
    }
}
