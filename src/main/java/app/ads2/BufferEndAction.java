/*
 * A no-argument Kotlin lambda that handles a buffer-end command for its owning
 * NativeBridgeCommand. It forwards event code 5 to the owner's impression interface, logs when
 * that interface is null, and logs any exception as an invalid command. It returns Unit in every
 * case.
 */
package app.ads2;

import ads.SdkLogger;

public final class BufferEndAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public BufferEndAction(NativeBridgeCommand command) {
        super(0);
        this.owner = command;
    }

    public final NativeBridgeCommand owner;

    @Override
    public Object invoke() {
        try {
            ImpressionInterface impressionDelegate = this.owner.impressionInterface;
            kotlin.Unit unit;
            if (impressionDelegate != null) {
                ((ImpressionController) impressionDelegate).onEvent(5);
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
            // unit stays null only when the delegate was absent, and that triggers the
            // missing-interface log.
            if (unit == null) {
                SdkLogger.log("NativeBridgeCommand", "Impression interface is missing in runBufferEnd");
            }
        } catch (Exception e) {
            ads.SdkLogger.error("NativeBridgeCommand", "Invalid buffer end command: " + e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
