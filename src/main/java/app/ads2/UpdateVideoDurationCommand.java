/*
 * Action run for a player-duration message: it reads "duration" from the captured JSON, scales it
 * by 1000 and, when an impression interface and delegate exist, stores it on the session tracker
 * and notifies the tracker with the bridge's current volume. Parsing failures are reported back
 * through the bridge's sendError instead of escaping, while anything thrown outside that handling
 * is rethrown unchanged.
 */
package app.ads2;

import ads.SdkLogger;
import java.util.Objects;
import org.json.JSONObject;

public final class UpdateVideoDurationCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NativeBridgeCommand bridge;
    public final JSONObject data;

    public UpdateVideoDurationCommand(NativeBridgeCommand bridge, JSONObject jsonObject) {
        super(0);
        this.bridge = bridge;
        this.data = jsonObject;
    }

    @Override
    public Object invoke() {
        try {
            NativeBridgeCommand bridge = this.bridge;
            JSONObject jsonObject = this.data;
            // This null check sits outside the inner try, so a null bridge escapes as
            // NullPointerException instead of being reported through sendError.
            Objects.requireNonNull(bridge);
            try {
                float duration;
                // With no JSON the duration stays 0 and nothing happens; a missing or non-numeric
                // key makes getDouble throw, which the catch below turns into an error message.
                if (jsonObject != null) {
                    duration = (float) jsonObject.getDouble("duration");
                } else {
                    duration = 0.0f;
                }
                // Zero, negative and NaN durations are skipped; for example 12.5 becomes
                // durationMs 12500.0.
                if (duration > 0.0f) {
                    float durationMs = duration * 1000;
                    SdkLogger.log("NativeBridgeCommand", "######### JS->Native Video current player duration: " + durationMs);
                    ImpressionInterface impressionInterface = bridge.impressionInterface;
                    kotlin.Unit unit;
                    if (impressionInterface != null) {
                        // The delegate is read and null-checked separately before each update; if
                        // the interface exists but has no delegate, nothing changes and nothing is
                        // logged, since unit is still set.
                        ImpressionDelegate delegate = ((ImpressionController) impressionInterface).impressionDelegate;
                        if (delegate != null) {
                            delegate.session.tracker.duration = durationMs;
                        }
                        float volume = bridge.volume;
                        ImpressionDelegate delegate1 = ((ImpressionController) impressionInterface).impressionDelegate;
                        if (delegate1 != null) {
                            delegate1.session.tracker.onDurationChanged(volume, durationMs);
                        }
                        unit = kotlin.Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        SdkLogger.log("NativeBridgeCommand", "Impression interface is missing in currentVideoDuration");
                    }
                }
            } catch (Exception e) {
                bridge.sendError(new JSONObject().put("message", "Parsing exception unknown field for current player duration: " + e));
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException from put) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
