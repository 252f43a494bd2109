package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

/**
 * Stands in for the BelriZa analytics collector: a plain HTTP server on 127.0.0.1 that gunzips
 * the SDK's request bodies, keeps what it receives in memory (event batches, logs, ids,
 * attribution requests) and answers with the status codes the SDK checks. The SDK finds it
 * through the `belriza.url` system property.
 */
public final class CollectorServer {
    private final HttpServer server;
    /** Each received request: path and JSON body. */
    public final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> eventBatches = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> logs = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> ids = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> userInfos = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> attributionRequests = Collections.synchronizedList(new ArrayList<>());
    /** The next this many requests are answered 503, as a collector in trouble would. */
    public final AtomicInteger failNext = new AtomicInteger();
    public final String userId = UUID.randomUUID().toString();
    public final String installId = UUID.randomUUID().toString();

    private CollectorServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a collector on 127.0.0.1 at the port (0 for any free one). */
    public static CollectorServer start(int port) throws IOException {
        return new CollectorServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        JSONObject reply = new JSONObject();
        int status = 200;
        try {
            String text = raw.length == 0 ? "{}" : new String(gunzip(raw), StandardCharsets.UTF_8);
            Object body = text.trim().startsWith("[") ? new JSONArray(text) : new JSONObject(text);
            requests.add(new JSONObject().put("path", path).put("body", body));
            if (failNext.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                status = 503;
                reply.put("error", "unavailable");
            } else if (path.endsWith("/events")) {
                eventBatches.add((JSONObject) body);
            } else if (path.endsWith("/logs")) {
                logs.add((JSONObject) body);
            } else if (path.contains("/ids/")) {
                ids.add(new JSONObject().put("path", path).put("body", body));
            } else if (path.endsWith("/attribution")) {
                attributionRequests.add((JSONObject) body);
                reply.put("userId", userId).put("installId", installId).put("config", new JSONObject()
                        .put("log", new JSONObject().put("rules", new JSONArray()).put("logPercentage", new JSONObject()))
                        .put("metric", new JSONObject().put("rules", new JSONArray()))
                        .put("event", new JSONObject()));
                String gbraid = ((JSONObject) body).getJSONObject("parameters").optString("gbraid", "");
                if (!gbraid.isEmpty() && !gbraid.equals("null")) {
                    reply.put("retargeting", new JSONObject().put("id", 1).put("parameters", new JSONObject().put("gbraid", gbraid)));
                }
            } else if (path.endsWith("/user-info")) {
                userInfos.add((JSONObject) body);
            } else if (path.contains("/sign/")) {
                reply.put("ip", "127.0.0.1").put("type", path.endsWith("ipv6") ? "ipv6" : "ipv4").put("token", UUID.randomUUID().toString());
            } else {
                status = 404;
            }
        } catch (Exception e) {
            status = 400;
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static byte[] gunzip(byte[] raw) throws IOException {
        if (raw.length < 2 || (raw[0] & 0xff) != 0x1f || (raw[1] & 0xff) != 0x8b) {
            return raw;
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
            return in.readAllBytes();
        }
    }
}
