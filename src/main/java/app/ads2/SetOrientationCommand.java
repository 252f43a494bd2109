/*
 * Deferred bridge command that reads orientation options from JSON and applies them to the current
 * impression controller.
 */
package app.ads2;

import ads.SdkLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class SetOrientationCommand extends Lambda implements Function0 {
    public final NativeBridgeCommand owner;

    public final JSONObject options;

    public SetOrientationCommand(NativeBridgeCommand owner, JSONObject options) {
        super(0);
        this.owner = owner;
        this.options = options;
    }

    @Override
    public Object invoke() {
        try {
            // With no options, or with the key absent, orientation changes stay allowed.
            boolean allowChange = options != null ? options.optBoolean("allowOrientationChange", true) : true;
            String orientation = "none";
            // optString never returns null here, so forced is null only when options is null,
            // which leaves the default of none.
            String forced = options != null ? options.optString("forceOrientation", orientation) : null;
            if (forced != null) {
                orientation = forced;
            }
            ImpressionInterface impressionInterface = owner.impressionInterface;
            if (impressionInterface != null) {
                ((ImpressionController) impressionInterface).setOrientation(allowChange, orientation);
            }
            // A missing impression interface is only logged as a warning, and no orientation is
            // applied.
            if (impressionInterface == null) {
                SdkLogger.warn("NativeBridgeCommand", "Impression interface is missing in setOrientation");
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast or an error in the setter, is logged without
            // its details, and the command still returns Unit.
            SdkLogger.error("NativeBridgeCommand", "Invalid set orientation command");
        }
        return Unit.INSTANCE;
    }
}
