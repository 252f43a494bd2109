package app.tapjoy;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Tapjoy connection's shared state: the service URL, the connect parameters, whether the SDK
 * is connected, its listener, the last content a placement request brought, and the HTTP client.
 */
public final class ConnectManager {
    public static volatile String content;
    public static volatile boolean connected;
    public static volatile ConnectListener listener;
    public static volatile String serviceUrl = "https://ws.tapjoyads.com/";
    /**
     * Insertion order matters, because the hash is built from the map's string form. The same
     * entries added in another order hash differently.
     */
    public static final Map<String, String> params = new LinkedHashMap<>();
    public static final HttpClient httpClient = new HttpClient();

    public static void handleContent(String content) {
        ConnectManager.content = content;
    }

    public static String getUrl() {
        return serviceUrl;
    }

    /**
     * Both getters hand out the same live map, not a copy. Edits through either one change the
     * params hash.
     */
    public static Map<String, String> getConnectParams() {
        return params;
    }

    public static Map<String, String> getParamMap() {
        return params;
    }

    /** The hex SHA-256 of the connect parameters; a cached result is only good for the same hash. */
    public static String getParamsHash() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(params.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as positive. %064x keeps leading zeros, so the hash is
            // always 64 hex digits; a digest starting 0x00 still gives "00…".
            return String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A result is valid when it is a JSON object. A fresh one (not from the cache) is stored for a
     * day, with the hash of the parameters it answered.
     */
    public static boolean isValidResult(String body, boolean fromCache) {
        try {
            // Only parsing is checked. A null body throws NullPointerException and counts as
            // invalid.
            new JSONObject(body);
        } catch (JSONException | NullPointerException e) {
            return false;
        }
        ConnectCache cache = ConnectCache.instance;
        if (!fromCache && cache != null) {
            // Expires 86400000 ms (24 h) after storing. The stored hash ties the result to the
            // parameters it answered.
            cache.preferences.edit().putString("connectResult", body).putString("connectParamsHash", getParamsHash())
                    .putLong("connectResultExpires", System.currentTimeMillis() + 86400000L).apply();
        }
        return true;
    }

    public static void clearConnectResult() {
        ConnectCache cache = ConnectCache.instance;
        if (cache != null) {
            SharedPreferences.Editor editor = cache.preferences.edit();
            editor.remove("connectResult").remove("connectParamsHash").remove("connectResultExpires").apply();
        }
    }

    /** GETs a URL with the parameters as its query. */
    public static final class HttpClient {
        public HttpResponse getResponse(String url, Map<String, String> headers, String body, Map<String, String> query) {
            try {
                StringBuilder full = new StringBuilder(url);
                if (query != null) {
                    for (Map.Entry<String, String> entry : query.entrySet()) {
                        // Keys and values are URL-encoded. A null value becomes the text "null".
                        full.append(full.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(full.toString()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                int status = connection.getResponseCode();
                // Statuses of 400 and up are read from the error stream, which may be null; the
                // body is then "".
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    in.transferTo(bytes);
                    in.close();
                }
                connection.disconnect();
                return new HttpResponse(status, bytes.toString("UTF-8"));
            } catch (IOException e) {
                // Status 0 with a null body marks an I/O failure, distinct from any HTTP status.
                return new HttpResponse(0, null);
            }
        }
    }
}
