/*
 * Receives the outcome of the video-complete tracking request and logs it: on success the
 * request's url at debug level, on failure the callback's message at error level. The network
 * service and body builder are only held here, and listener stays null until it is set.
 */
package app.ads2;

import ads.SdkLogger;
import callbacks.Callback;
import org.json.JSONObject;

/**
 * The video-complete request: built from the body builder, sent through the network service, its
 * outcome logged.
 */
public final class CompleteRequest implements TrackingRequest.ResponseListener {
    public final RequestExecutor networkService;
    public final ToggleOffTask bodyBuilder;
    public Marker2 listener;

    public CompleteRequest(RequestExecutor networkService, ToggleOffTask bodyBuilder) {
        this.networkService = networkService;
        this.bodyBuilder = bodyBuilder;
    }

    @Override
    public void onSuccess(TrackingRequest request, JSONObject response) {
        SdkLogger.debug("CompleteRequest", "Video complete sent: " + request.url);
    }

    @Override
    public void onFailure(TrackingRequest request, Callback failure) {
        SdkLogger.error("CompleteRequest", "Video complete failed: " + failure.message);
    }
}
