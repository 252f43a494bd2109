/*
 * Controls playback by pausing and seeking, with a nested source that reports the current
 * position.
 */
package app.ads2;

public interface PlaybackControl {
    interface PositionSource {
        long position();
    }

    void pause();

    void seekTo(long position);
}
