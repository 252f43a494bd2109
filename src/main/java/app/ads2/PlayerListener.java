package app.ads2;

import callbacks.Callback;

/**
 * Receives player events, errors, end of video and mute or play state changes.
 */
public interface PlayerListener {
    void onEvent(String name, Callback.Event event);

    void onError();

    void onVideoEnded();

    void setMuted(boolean mute);

    void setPlaying(boolean playing);
}
