package app.ads2;

/**
 * A view protocol whose template plays a video.
 */
public interface VideoProtocol {
    void playVideo();

    void pauseVideo();

    void closeVideo();
}
