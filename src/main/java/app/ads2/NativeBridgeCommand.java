package app.ads2;

import ads.SdkLogger;
import android.content.Context;
import org.json.JSONObject;

/**
 * The ad template's JS bridge: it runs each command the template sends against the impression
 * being shown, and answers errors back to the template.
 */
public class NativeBridgeCommand {
    public final Context context;
    public final DismissParser dismissParser;
    public ImpressionInterface impressionInterface;
    public TrackingListener trackingListener;
    /**
     * Starts at full volume, 1.0.
     */
    public float volume = 1.0f;
    public ViewProtocol viewProtocol;

    public NativeBridgeCommand(Context context, DismissParser dismissParser) {
        this.context = context;
        this.dismissParser = dismissParser;
    }

    /** Runs the named command with its arguments; returns false for a name the bridge does not know. */
    public boolean run(String name, JSONObject args) {
        // Each command is built over this bridge, so when invoked it reads and changes the
        // bridge's fields.
        kotlin.jvm.functions.Function0<?> command;
        switch (name) {
            case "closeVideo": command = new CloseVideoCommand(this); break;
            case "pauseVideo": command = new PauseVideoCommand(this); break;
            case "playVideo": command = new PlayVideoCommand(this); break;
            case "bufferEnd": command = new BufferEndAction(this); break;
            case "dismiss": command = new DismissAction(this); break;
            // Only error, setOrientationProperties, currentVideoDuration and tracking are given
            // the template's args.
            case "error": command = new JavascriptErrorCommand(this, args); break;
            case "videoResumed": command = new ResumeVideoCommand(this); break;
            case "setOrientationProperties": command = new SetOrientationCommand(this, args); break;
            case "currentVideoDuration": command = new UpdateVideoDurationCommand(this, args); break;
            case "mute": command = new MuteVideoCommand(this); break;
            case "unmute": command = new UnmuteVideoCommand(this); break;
            case "tracking": command = new VastTrackingCommand(this, args); break;
            // An unknown name is only logged; nothing is sent back to the template.
            default:
                SdkLogger.warn("NativeBridgeCommand", "Unknown command: " + name);
                return false;
        }
        command.invoke();
        return true;
    }

    /**
     * A null error gives the bare prefix; e.g. prefix "JS: " with message "x" gives "JS: x", and
     * with no message just "JS: ".
     */
    public String buildErrorMessage(JSONObject error, String prefix) {
        return prefix + (error != null ? error.optString("message") : "");
    }

    /** Sends an error event back to the template. */
    public void sendError(JSONObject error) {
        SdkLogger.error("NativeBridgeCommand", "sendError: " + error);
        // Without a view protocol the error is only logged.
        if (viewProtocol != null) {
            // error must not be null once a view protocol is set, since toString is called on it.
            viewProtocol.sendEvent("error", error.toString());
        }
    }
}
