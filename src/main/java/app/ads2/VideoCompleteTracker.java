package app.ads2;

/**
 * Listener that [VideoCompleteHandler] attaches to the video-complete request.
 */
public final class VideoCompleteTracker implements Marker2 {
}
