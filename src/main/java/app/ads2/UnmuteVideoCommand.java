/*
 * Handles an unmute request coming from the ad template. If the bridge has an impression, it
 * reaches the current video player and raises its volume. An OmidVideoPlayer has its media player
 * played and a volume change to 1.0 reported to its tracker. Other players get volume 1.0 and an
 * event with code 11. The command always returns Unit.
 */
package app.ads2;

import ads.SdkLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnmuteVideoCommand extends Lambda implements Function0 {
    public final NativeBridgeCommand bridge;

    @Override
    public Object invoke() {
        ImpressionInterface adImpression = bridge.impressionInterface;
        Unit result;
        // result only decides whether to warn. It is null only when the bridge has no impression
        // interface. A missing delegate skips the unmute quietly, with no warning.
        if (adImpression != null) {
            ImpressionDelegate impressionDelegate = ((ImpressionController) adImpression).impressionDelegate;
            if (impressionDelegate != null) {
                // Exceptions thrown while reaching or driving the player are logged and not
                // rethrown, so a bad template command cannot abort the caller.
                try {
                    VideoPlayer adSession = impressionDelegate.session.player;
                    if (adSession instanceof OmidVideoPlayer) {
                        OmidVideoPlayer videoSession = (OmidVideoPlayer) adSession;
                        // Get and play mediaPlayer of the session to start the video
                        MediaPlayer mediaPlayer = videoSession.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.play();
                        }
                        // Force volume change callback
                        videoSession.omidTracker.notifyVolumeChanged(1.0F);
                    } else {
                        adSession.volume = 1.0F;
                        adSession.sendEvent(11);
                    }
                } catch (Exception e) {
                    SdkLogger.error(RfLogTags.tag, "Invalid unmute video command");
                }
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            SdkLogger.warn("NativeBridgeCommand", "Impression interface is missing in template unmute video");
        }
        return Unit.INSTANCE;
    }

    public UnmuteVideoCommand(NativeBridgeCommand bridge) {
        super(0);
        this.bridge = bridge;
    }
}
