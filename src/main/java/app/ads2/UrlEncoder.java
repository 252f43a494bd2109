package app.ads2;

import org.json.JSONObject;

/**
 * The JSON body of a request to the ad server, as its body builder made it.
 */
public final class UrlEncoder {
    /**
     * TrackingRequest keeps this object and sends it as the request body.
     */
    public final JSONObject json;

    public UrlEncoder(JSONObject json) {
        this.json = json;
    }
}
