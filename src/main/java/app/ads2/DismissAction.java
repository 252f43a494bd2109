/*
 * Deferred action for a bridge command that tells the current impression delegate that its
 * impression is complete.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final NativeBridgeCommand owner;

    public DismissAction(NativeBridgeCommand owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The owner's impression interface and the controller's delegate may each be null; either
        // being null turns the call into a silent no-op.
        ImpressionInterface impressionInterface = this.owner.impressionInterface;
        if (impressionInterface != null) {
            // The interface is cast to ImpressionController, so any other implementation would
            // throw ClassCastException here.
            ImpressionController controller = (ImpressionController) impressionInterface;
            ImpressionDelegate impressionDelegate = controller.impressionDelegate;
            if (impressionDelegate != null) {
                impressionDelegate.reportComplete();
            }
        }
        return Unit.INSTANCE;
    }
}
