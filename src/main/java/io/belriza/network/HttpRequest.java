/*
 * Holds one request's URL, method, headers and optional body. RequestEncoder reads a request
 * through the accessors and builds a new one instead of changing it.
 */
package io.belriza.network;

import java.util.Map;

/**
 * One request to the collector: method, URL, headers and an optional JSON body.
 */
public final class HttpRequest {
    public enum Method { GET, POST }

    private final String url;
    private final Method method;
    private final Map<String, String> headers;
    private final String body;

    public HttpRequest(String url, Method method, Map<String, String> headers, String body) {
        this.url = url;
        this.method = method;
        // The headers map is stored as given, not copied, so later changes the caller makes to it
        // show through headers().
        this.headers = headers;
        this.body = body;
    }

    public String url() { return url; }

    public Method method() { return method; }

    public Map<String, String> headers() { return headers; }

    public String body() { return body; }
}
