/*
 * Zero-argument command that reads the "event" string from a JSON message and forwards it to the
 * bridge's tracking listener, or logs it at debug level when no listener is set. A null message is
 * logged as an error. Any Exception thrown while reading or forwarding is caught and logged, so
 * every path returns Unit.
 */
package app.ads2;

import android.util.Log;

import java.util.Objects;

import org.json.JSONObject;

import ads.SdkLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VastTrackingCommand extends Lambda implements Function0 {
    public final NativeBridgeCommand bridge;
    public final JSONObject message;

    public VastTrackingCommand(NativeBridgeCommand bridge, JSONObject message) {
        super(0);
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        NativeBridgeCommand bridge = this.bridge;
        JSONObject message = this.message;
        // A null bridge throws inside the try, so it is logged by the catch rather than
        // propagated.
        Objects.requireNonNull(bridge);
        try {
            if (message != null) {
                // An absent "event" key makes getString throw JSONException, which the catch below
                // logs.
                String string = message.getString("event");
                if (string != null) {
                    TrackingListener listener = bridge.trackingListener;
                    if (listener != null) {
                        ((WebViewTrackingListener) listener).trackEvent(string);
                        return Unit.INSTANCE;
                    }
                    Log.d("NativeBridgeCommand", "JS->Native Track VAST event message: " + string);
                    return Unit.INSTANCE;
                }
                SdkLogger.error("NativeBridgeCommand", "Tracking command received but event is missing!");
                return Unit.INSTANCE;
            }
            SdkLogger.error("NativeBridgeCommand", "Tracking command received but event is missing!");
            return Unit.INSTANCE;
        } catch (Exception e) {
            SdkLogger.error("NativeBridgeCommand", "Exception occured while parsing the message for webview tracking VAST: " + e);
            return Unit.INSTANCE;
        }
    }
}
