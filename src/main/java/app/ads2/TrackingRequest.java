package app.ads2;

import callbacks.Callback;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A request to an SDK server: host plus endpoint, a JSON body (and, for event tracking, the events
 * it carries), answered to its listener.
 */
public class TrackingRequest extends NetworkRequest {
    public final String url;
    public final JSONObject body;
    /**
     * Null until set; only event tracking requests carry events.
     */
    public JSONArray events;

    public TrackingRequest(String host, String endpoint, UrlEncoder requestBody, int requestType, ResponseListener callback) {
        super(host, endpoint, requestBody, requestType, callback);
        // A null host leaves the bare endpoint; e.g. host "h" and "/api/config" give
        // "h/api/config".
        this.url = (host != null ? host : "") + endpoint;
        // Without a body builder an empty JSON object is sent.
        this.body = requestBody != null ? requestBody.json : new JSONObject();
    }

    /** Told the server's JSON reply, or the failure. */
    public interface ResponseListener {
        void onSuccess(TrackingRequest request, JSONObject response);

        void onFailure(TrackingRequest request, Callback failure);
    }
}
