package app.ads2;

import ads.SdkLogger;
import java.util.ArrayList;
import java.util.List;

/**
 * The impression being shown: its delegate and renderer, and the state the template's commands
 * set (events, orientation, playback state, display mode, last error).
 */
public class ImpressionController implements ImpressionInterface {
    public ImpressionDelegate impressionDelegate;
    public Renderer renderer;
    /**
     * Events accumulate in arrival order with duplicates kept; nothing in this class clears them.
     */
    public final List<Integer> events = new ArrayList<>();
    public boolean orientationChangeAllowed = true;
    /**
     * Starts as "none" with changes allowed; setOrientation replaces both values together.
     */
    public String forcedOrientation = "none";
    public int playbackState;
    public int displayMode;
    public String lastError;

    public ImpressionController(ImpressionDelegate impressionDelegate, Renderer renderer) {
        this.impressionDelegate = impressionDelegate;
        this.renderer = renderer;
    }

    public void onEvent(int event) {
        events.add(event);
    }

    public void setOrientation(boolean allowChange, String orientation) {
        orientationChangeAllowed = allowChange;
        forcedOrientation = orientation;
    }

    /**
     * Only the latest error is kept; earlier ones are overwritten but remain in the log.
     */
    public void reportError(String message) {
        SdkLogger.error("Impression", "reportError: " + message);
        lastError = message;
    }

    /** The impression could not be shown: its error is kept and logged. */
    public void handleImpressionError(AdSession session, callbacks.Callback.Result result) {
        // A null session is reported as "at null" instead of throwing.
        reportError(result.name() + " at " + (session != null ? session.location : null));
    }

    public void setPlaybackState(int state) {
        playbackState = state;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }
}
