/*
 * Runs one connect call to the Tapjoy service on whatever thread executes it. If the SDK is not
 * yet connected, it first tries a connect result stored in preferences and, if that result is
 * usable, marks the SDK connected and notifies the listener and observers at once. It then always
 * sends the live connect request. A 200 response with a valid body marks the SDK connected and
 * publishes TRUE on connectResult. Any other outcome publishes FALSE and, unless the stored result
 * was used in this run, clears it.
 */
package app.tapjoy;

import android.text.TextUtils;
import android.util.Log;

import ads.Clock;
import ads.ConnectObservers;

import ads.Logger2;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.Objects;

public final class ConnectTask implements Runnable {

    public final ConnectContext owner;

    public ConnectTask(final ConnectContext context) {
        this.owner = context;
    }

    @Override
    public final void run() {
        // Throws NullPointerException before any logging or network work when the outer context is
        // null.
        Objects.requireNonNull(this.owner.outer.context);
        Logger2.log(Log.DEBUG, "TapjoyConnect", "starting connect call...");

        String connectUrl;
        if (ConnectManager.getUrl() != "https://ws.tapjoyads.com/") {
            connectUrl = ConnectManager.getUrl();
        } else {
            connectUrl = "https://connect.tapjoy.com/";
        }

        // Records whether this run already announced a connection from the stored result, so the
        // live response does not notify the listener and connected observers a second time.
        boolean connectedWithCached = false;
        if (!ConnectManager.connected) {
            final ConnectCache cache = ConnectCache.instance;
            final String paramsHash = ConnectManager.getParamsHash();
            final long now = Clock.currentTime();
            String cachedResult = cache.preferences.getString("connectResult", null);
            // The stored result survives only when both it and the current params hash are
            // non-empty and the hash equals the one saved with it; any mismatch discards it.
            if (!TextUtils.isEmpty(cachedResult) && !TextUtils.isEmpty(paramsHash)
                    && paramsHash.equals(cache.preferences.getString("connectParamsHash", null))) {
                // The default of -1 means no expiry was stored, and a negative expiry never
                // discards the result; for example, an expiry of 1000 at time 1500 is dropped,
                // while an expiry of 2000 is kept.
                final long expires = cache.preferences.getLong("connectResultExpires", -1L);
                // A stored result whose expiry time has already passed is not used
                if (expires >= 0L && expires < now) {
                    cachedResult = null;
                }
            } else {
                cachedResult = null;
            }
            // The second argument true distinguishes this stored-result check from the
            // live-response check below, which passes false.
            if (cachedResult != null && ConnectManager.isValidResult(cachedResult, true)) {
                connectedWithCached = true;
                Logger2.log(Log.INFO, "TapjoyConnect", "Connect using stored connect result");
                ConnectManager.connected = true;
                final ConnectListener connectListener = ConnectManager.listener;
                if (connectListener != null) {
                    connectListener.onConnected();
                }
                ConnectObservers.connected.notifyObservers();
            }
        }

        // The request is sent even when the stored result already connected the SDK, so
        // connectResult observers always receive an outcome from this run.
        final HttpResponse response = ConnectManager.httpClient.getResponse(
                connectUrl + "api/connect/v3.json?", null, null,
                ConnectManager.getConnectParams()
        );

        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            if (ConnectManager.isValidResult(response.body, false)) {
                Logger2.log(Log.INFO, "TapjoyConnect", "Successfully connected to Tapjoy");

                ConnectManager.connected = true;

                // Log the parameters of tjconnect
                for (final Map.Entry<String, String> entry : ConnectManager.getParamMap().entrySet()) {
                    Logger2.log(Log.DEBUG, "TapjoyConnect", entry.getKey() + ": " + entry.getValue());
                }

                if (!connectedWithCached) {
                    final ConnectListener connectListener = ConnectManager.listener;
                    if (connectListener != null) {
                        connectListener.onConnected();
                    }
                    ConnectObservers.connected.notifyObservers();
                }
                ConnectObservers.connectResult.notifyObservers(Boolean.TRUE);
            } else {
                // A stored result that was just used to connect is kept even when the live
                // response is invalid.
                if (!connectedWithCached) {
                    ConnectManager.clearConnectResult();
                }
                ConnectObservers.connectResult.notifyObservers(Boolean.FALSE);
            }

        } else {
            if (!connectedWithCached) {
                ConnectManager.clearConnectResult();
            }
            ConnectObservers.connectResult.notifyObservers(Boolean.FALSE);
        }
    }
}
