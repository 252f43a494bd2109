/*
 * Extends ExoPlayer's Player.Listener with callbacks for named events, errors, video end and
 * changes to mute and playing state.
 */
package app.ads2;

import callbacks.Callback;

public interface PlayerListener extends com.google.android.exoplayer2.Player.Listener {
    void onEvent(String name, Callback.Event event);

    void onError();

    void onVideoEnded();

    void setMuted(boolean mute);

    void setPlaying(boolean playing);
}
