package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import results.LoadResult;

/**
 * Starts the SDK: begins with the config saved in preferences, asks the config endpoint for a new
 * one, and tells the waiting callbacks how the start ended.
 */
public final class SdkInitializer implements Marker3 {
    public final AtomicReference<SdkConfig> configRef;
    public final SharedPreferences prefs;
    public final Connectivity connectivity;
    public boolean retryable;
    public LoadResult result;
    public final List<Function1<LoadResult, ?>> callbacks = new ArrayList<>();

    public SdkInitializer(Context context, SharedPreferences prefs, boolean retryable) {
        this.prefs = prefs;
        this.retryable = retryable;
        this.connectivity = new Connectivity(context);
        // Starts from the config saved in preferences, so one is set before the endpoint answers.
        this.configRef = new AtomicReference<>(ConfigStore.configLoader.invoke(() -> prefs));
    }

    /** Asks the config endpoint for a new config; the listener answers through this initializer. */
    public void requestConfig(RequestExecutor networkService, ToggleOffTask requestBodyBuilder, String host) {
        ConfigRequestListener listener = new ConfigRequestListener(networkService, requestBodyBuilder);
        // Set before execute, so the reply always has this initializer to report to.
        listener.callback = this;
        networkService.execute(new TrackingRequest(host, "/api/config", requestBodyBuilder.build(), 1, listener));
    }

    public void notifyConfigLoaded() {
        setResult(new LoadResult(0, null));
    }

    /**
     * Each waiting callback is told once and then dropped; callbacks added later are not told this
     * result here.
     */
    public void setResult(LoadResult result) {
        this.result = result;
        for (Function1<LoadResult, ?> callback : callbacks) {
            // A callback that throws stops the loop, leaving the rest uncalled and the list
            // uncleared.
            callback.invoke(result);
        }
        callbacks.clear();
    }

    /** Whether the device has a network connection now. */
    public static final class Connectivity {
        public final Context context;

        public Connectivity(Context context) {
            this.context = context;
        }

        public boolean isOnline() {
            // A context that gives no manager counts as offline.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            // Only a connected active network counts; one still connecting does not.
            return info != null && info.isConnected();
        }
    }
}
