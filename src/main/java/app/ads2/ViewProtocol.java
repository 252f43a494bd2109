package app.ads2;

import ads.SdkLogger;
import java.util.ArrayList;
import java.util.List;

/**
 * The native side of the ad's web view: whether its content has loaded, the events sent to the
 * template, and the listener told about them.
 */
public class ViewProtocol {
    public boolean contentLoaded;
    public Object listener;
    public final List<String> sentEvents = new ArrayList<>();

    public ViewProtocol(Object listener) {
        this.listener = listener;
    }

    public void sendEvent(String name, String data) {
        SdkLogger.log("CBViewProtocol", "sendEvent " + name + " " + data);
        // Only the name is kept; the data goes to the log alone.
        sentEvents.add(name);
    }
}
