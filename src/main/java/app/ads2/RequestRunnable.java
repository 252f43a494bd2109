/*
 * Sends one HTTP request on whichever thread runs it. It posts the request's JSON body, reads the
 * whole reply, and parses a 2xx reply as JSON. Success or failure is posted to the request's
 * callback through the main handler, and any exception along the way becomes a failure carrying
 * the exception's text.
 */
package app.ads2;

import android.os.Handler;
import callbacks.Callback;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import org.json.JSONObject;

/**
 * Sends one request: POSTs its JSON body to its url and tells its listener, on the main handler,
 * the JSON reply or the failure.
 */
public final class RequestRunnable implements Runnable {
    public final Executor backgroundExecutor;
    public final RequestConfig config;
    public final RequestCache cacheStore;
    public final RequestDispatcher dispatcher;
    public final Handler mainHandler;
    public final TrackingRequest request;

    public RequestRunnable(Executor backgroundExecutor, RequestConfig config, RequestCache cacheStore, RequestDispatcher dispatcher, Handler mainHandler, TrackingRequest request) {
        this.backgroundExecutor = backgroundExecutor;
        this.config = config;
        this.cacheStore = cacheStore;
        this.dispatcher = dispatcher;
        this.mainHandler = mainHandler;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            // Without a RequestConfig the connection keeps its default timeouts.
            if (config != null) {
                connection.setConnectTimeout(config.connectTimeoutMillis);
                connection.setReadTimeout(config.readTimeoutMillis);
            }
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // An unset shared user agent is sent as an empty header value rather than left out.
            connection.setRequestProperty("User-Agent", settings.UserAgentHolder.instance.userAgent != null ? settings.UserAgentHolder.instance.userAgent : "");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.toString().getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // A status of 400 or above reads the error stream, which may be null; the loop's null
            // check then leaves the data empty.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                    data.write(buffer, 0, n);
                }
            }
            ServerResponse response = new ServerResponse(status, data.toByteArray());
            // Integer division keeps only the status class, so 204 passes while 304 fails as "HTTP
            // 304"; the body read above is not passed on.
            if (status / 100 != 2) {
                fail("HTTP " + status);
                return;
            }
            String text = new String(response.data, "UTF-8");
            // An empty success body is treated as an empty JSON object; a body that is not JSON
            // throws and is reported through the catch below.
            JSONObject json = new JSONObject(text.isEmpty() ? "{}" : text);
            mainHandler.post(() -> {
                // A request without a callback completes silently.
                if (request.callback != null) {
                    request.callback.onSuccess(request, json);
                }
            });
        } catch (Exception e) {
            fail(e.toString());
        }
    }

    private void fail(String message) {
        mainHandler.post(() -> {
            if (request.callback != null) {
                request.callback.onFailure(request, new Callback(message));
            }
        });
    }
}
