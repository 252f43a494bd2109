/*
 * Handles the response to a configuration request and passes the outcome to the registered
 * callback, which it treats as an SdkInitializer. On success the "response" object is parsed into
 * a new SdkConfig, stored in the initializer's shared reference and saved to preferences. On
 * failure an error event is tracked, and the initializer either finishes loading or receives a
 * failed result. The initializer is never touched while callback is null.
 */
package app.ads2;

import org.json.JSONObject;

import ads.SdkLogger;
import callbacks.Callback;
import kotlin.jvm.internal.Intrinsics;
import results.LoadResult;

public final class ConfigRequestListener implements TrackingRequest.ResponseListener {
    public final RequestExecutor networkService;
    public final ToggleOffTask requestBodyBuilder;
    /**
     * Set after construction; while it is null, a success only extracts the JSON and a failure
     * only tracks the error event.
     */
    public Marker3 callback;

    public ConfigRequestListener(RequestExecutor networkService, ToggleOffTask requestBodyBuilder) {
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        Intrinsics.checkNotNullParameter(requestBodyBuilder, "requestBodyBuilder");
        this.networkService = networkService;
        this.requestBodyBuilder = requestBodyBuilder;
    }

    @Override
    public void onSuccess(TrackingRequest request, JSONObject responseJson) {
        JSONObject loadConfig = JsonUtils.getJsonObject(responseJson, "response");
        Marker3 listener = this.callback;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(loadConfig, "configJson");
            SdkInitializer obj = (SdkInitializer) listener;
            int updated;
            // A config that fails to build is logged and not saved, but notifyConfigLoaded still
            // runs, so whatever configRef held before stays in place.
            try {
                obj.configRef.set(new SdkConfig(loadConfig));
                updated = 1;
            } catch (Exception exception) {
                StringBuilder message = new StringBuilder().append("updateConfig: ");
                SdkLogger.error("CBConfig", message.append(exception).toString());
                updated = 0;
            }

            if (updated != 0) {
                obj.prefs.edit().putString("config", loadConfig.toString()).apply();
            }

            obj.notifyConfigLoaded();
        }
    }

    @Override
    public void onFailure(TrackingRequest request, Callback failure) {
        String msg = failure.message;
        if (msg == null) {
            msg = "Config failure";
        }

        // The error event is tracked before the callback check, so it is recorded even when no
        // initializer is registered.
        EventTracker.track(AdErrorEvent.create("config_request_error", msg, "", ""));
        Marker3 listener = this.callback;
        if (listener != null) {
            SdkInitializer obj = (SdkInitializer) listener;
            // A non-retryable initializer ends loading on any failure. Otherwise the result code
            // depends on connectivity, with one value when online and another when offline.
            if (!obj.retryable) {
                obj.notifyConfigLoaded();
                return;
            }

            if (obj.connectivity.isOnline()) {
                obj.setResult(new LoadResult(3, new Exception(msg)));
            } else {
                obj.setResult(new LoadResult(2, new Exception(msg)));
            }
        }

    }
}
