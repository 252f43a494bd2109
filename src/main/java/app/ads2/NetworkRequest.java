/*
 * Bundles an endpoint, an encoded body and a response listener for one request; requestName and
 * requestType are accepted but not stored.
 */
package app.ads2;

public class NetworkRequest {
    public final String endpoint;
    public final UrlEncoder requestBody;
    public final TrackingRequest.ResponseListener callback;

    public NetworkRequest(String requestName, String endpoint, UrlEncoder requestBody, int requestType, TrackingRequest.ResponseListener callback) {
        this.endpoint = endpoint;
        this.requestBody = requestBody;
        this.callback = callback;
    }
}
