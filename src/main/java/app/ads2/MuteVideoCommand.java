/*
 * Mutes video for a native bridge command by walking from the command's impression interface to
 * the current session's player. An OMID player is prepared if it has a media player, and its
 * tracker is then told the volume is zero. Any other player gets volume zero and an event.
 * Failures are logged, a missing interface is warned about, and Unit is always returned.
 */
package app.ads2;

import ads.SdkLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MuteVideoCommand extends Lambda implements Function0 {
    public final NativeBridgeCommand context;

    public MuteVideoCommand(NativeBridgeCommand context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        ImpressionInterface host = this.context.impressionInterface;
        Unit result;
        if (host != null) {
            ImpressionDelegate delegate = ((ImpressionController)host).impressionDelegate;
            if (delegate != null) {
                try {
                    // A null delegate skips muting without any log. A null session or player
                    // throws here and is caught below as an invalid command.
                    VideoPlayer player = delegate.session.player;
                    if (player instanceof OmidVideoPlayer) {
                        OmidVideoPlayer omidPlayer = (OmidVideoPlayer)player;
                        MediaPlayer mediaPlayer = omidPlayer.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.prepare();
                        }

                        OmidSessionTracker tracker = omidPlayer.omidTracker;
                        tracker.notifyVolumeChanged(0.0F);
                    } else {
                        player.volume = 0.0F;
                        player.sendEvent(11);
                    }
                } catch (Exception exception) {
                    String tag = RfLogTags.tag;
                    SdkLogger.error(RfLogTags.tag, "Invalid mute video command");
                }
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        // Only a missing impression interface leaves result null, so only that case produces the
        // warning.
        if (result == null) {
            SdkLogger.warn("NativeBridgeCommand", "Impression interface is missing in template mute video");
        }

        return Unit.INSTANCE;
    }
}
