package app.ads2;

/**
 * A renderer that plays a video.
 */
public class VideoRenderer extends Renderer {
    public final VideoPlayer videoPlayer;

    public VideoRenderer(ViewProtocol viewProtocol, VideoPlayer videoPlayer) {
        super(viewProtocol);
        // The protocol goes to the base container; the player is kept here.
        this.videoPlayer = videoPlayer;
    }
}
