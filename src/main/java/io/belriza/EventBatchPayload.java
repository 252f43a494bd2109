/*
 * Turns one batch of events into a JSON object. The object holds app and SDK version objects, the
 * bundle version number, user and device objects, and an events array. Each nested object comes
 * from its own toJson, called with the same timestamp formatter.
 */
package io.belriza;

import java.util.List;

import io.belriza.core.TimestampFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatchPayload implements JsonConvertible {
    public final VersionJson appInfo;
    public final VersionJson sdkInfo;
    public final int bundleVersion;

    /**
     * Written under the "user" key, while deviceInfo goes under "device".
     */
    public final DeviceInfo2 userInfo;
    public final ConnectivityInfo deviceInfo;

    /**
     * The list is expected to hold CustomEvent items; toJson casts each element to that type.
     */
    public final List events;

    public EventBatchPayload(
        VersionJson appInfo,
        VersionJson sdkInfo,
        int bundleVersion,
        DeviceInfo2 userInfo,
        ConnectivityInfo deviceInfo,
        List events
    ) {
        this.appInfo = appInfo;
        this.sdkInfo = sdkInfo;
        this.bundleVersion = bundleVersion;
        this.userInfo = userInfo;
        this.deviceInfo = deviceInfo;
        this.events = events;
    }

    @Override
    public JSONObject toJson(
        final TimestampFormatter timestampFormatter
    ) throws JSONException {
        final JSONObject payload = new JSONObject()
                .put(
                        "appVersion",
                        appInfo.toJson(timestampFormatter)
                )
                .put(
                        "sdkVersion",
                        sdkInfo.toJson(timestampFormatter)
                )
                .put(
                        "bundleVersion",
                        bundleVersion
                )
                .put(
                        "user",
                        userInfo.toJson(timestampFormatter)
                )
                .put(
                        "device",
                        deviceInfo.toJson(timestampFormatter)
                );
        // Events are appended in list order. A JSONException from any event propagates out, so no
        // partial object is returned.
        final JSONArray eventArray = new JSONArray();
        for (final CustomEvent event : (List<CustomEvent>) events) {
            eventArray.put(event.toJson(timestampFormatter));
        }
        return payload
                .put(
                        "events",
                        eventArray
                );
    }
}
