/*
 * Builds an immutable identity record from four required JSON string fields; any missing key makes
 * the constructor throw JSONException, so no half-filled instance exists.
 */
package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

public class AppIdentity {
    public final String advertiserId;
    public final String userId;
    public final String packageId;
    public final String platform;

    public AppIdentity(JSONObject json) throws JSONException {
        advertiserId = json.getString("advertiserId");
        userId = json.getString("userId");
        packageId = json.getString("packageId");
        platform = json.getString("platform");
    }
}
