package app.ads2;

/**
 * Starts the ad's media player once its surface is ready.
 */
public interface MediaPlayerController {
    /**
     * Callers wait until the player's surface exists before calling this.
     */
    void startMediaPlayer();
}
