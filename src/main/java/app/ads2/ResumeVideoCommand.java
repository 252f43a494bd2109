/*
 * Action run for a video-resumed command: it reads the bridge's impression interface when invoked
 * and, if present, sets playback state 4 and display mode 3 on it; otherwise it only logs that the
 * interface is missing.
 */
package app.ads2;

import ads.SdkLogger;

public final class ResumeVideoCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NativeBridgeCommand bridge;

    public ResumeVideoCommand(NativeBridgeCommand bridge) {
        super(0);
        this.bridge = bridge;
    }

    @Override
    public Object invoke() {
        ImpressionInterface impressionInterface = this.bridge.impressionInterface;
        if (!(impressionInterface == null)) {
            // The interface is cast to ImpressionController, so any other implementation throws
            // ClassCastException here.
            ImpressionController playerHolder = (ImpressionController) impressionInterface;
            playerHolder.setPlaybackState(4);
            playerHolder.setDisplayMode(3);
            return kotlin.Unit.INSTANCE;
        }
        SdkLogger.log("NativeBridgeCommand", "Impression interface is missing in runVideoResumedCommand");
        return kotlin.Unit.INSTANCE;
    }
}
