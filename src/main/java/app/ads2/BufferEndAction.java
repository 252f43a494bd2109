package app.ads2;

import ads.Logger;

/**
 * Handles the buffer-end bridge command by forwarding event code 5 to the owner's impression
 * interface.
 */
public final class BufferEndAction extends jc.j_2 implements ic.a_2 {
    public BufferEndAction(NativeBridgeCommand command) {
        super(0);
        this.owner = command;
    }

    public final NativeBridgeCommand owner;

    @Override
    public Object invoke() {
        try {
            ImpressionInterface impressionDelegate = this.owner.impressionInterface;
            xb.j_2 unit;
            // A missing interface leaves unit null, which is what triggers the log line below.
            if (impressionDelegate != null) {
                ((ImpressionController) impressionDelegate).onEvent(5);
                unit = xb.j_2.a;
            } else {
                unit = null;
            }
            if (unit == null) {
                Logger.log("NativeBridgeCommand", "Impression interface is missing in runBufferEnd");
            }
        } catch (Exception e) {
            androidx.fragment.app.m_2.i("Invalid buffer end command: ", e, "NativeBridgeCommand");
        }
        return xb.j_2.a;
    }
}
