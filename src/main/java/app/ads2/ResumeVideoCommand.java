package app.ads2;

import ads.Logger2;

/**
 * Handles the bridge's video-resumed command on the current impression.
 */
public final class ResumeVideoCommand extends jc.j_2 implements ic.a_2 {
    public final BridgeComponent bridge;

    public ResumeVideoCommand(BridgeComponent bridge) {
        super(0);
        this.bridge = bridge;
    }

    @Override
    public Object invoke() {
        ImpressionInterface impressionInterface = this.bridge.impressionInterface;
        if (!(impressionInterface == null)) {
            PlayerHolder playerHolder = (PlayerHolder) impressionInterface;
            // Sets playback state 4 before display mode 3; without an impression interface only a
            // log line is written.
            playerHolder.setPlaybackState(4);
            playerHolder.setDisplayMode(3);
            return xb.j_2.a;
        }
        Logger2.log("NativeBridgeCommand", "Impression interface is missing in runVideoResumedCommand");
        return xb.j_2.a;
    }
}
