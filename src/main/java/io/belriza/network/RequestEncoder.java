/*
 * Prepares requests going out. encode fills a request that has no body with the held payloads as a
 * JSON array, and decode hands responses back unchanged.
 */
package io.belriza.network;

import io.belriza.EventPayload;
import io.belriza.core.TimestampFormatter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Gives a request without a body the given log payloads as a JSON array; answers pass unchanged.
 */
public final class RequestEncoder {
    private final List<EventPayload> payloads;

    public RequestEncoder(List<EventPayload> payloads) {
        this.payloads = payloads;
    }

    public HttpRequest encode(HttpRequest request) throws JSONException {
        // A request that already has a body is returned as the same object, and so is any request
        // when there are no payloads. Otherwise, for example, two payloads make a POST body
        // holding a two-element array, with the URL and headers kept.
        if (request.body() != null || payloads.isEmpty()) {
            return request;
        }
        // A fresh formatter is made on each call, so every payload in one batch is written through
        // the same formatter.
        TimestampFormatter formatter = new TimestampFormatter();
        JSONArray array = new JSONArray();
        for (EventPayload payload : payloads) {
            array.put(payload.toJson(formatter));
        }
        return new HttpRequest(request.url(), HttpRequest.Method.POST, request.headers(), array.toString());
    }

    public HttpResponse decode(HttpResponse response) {
        return response;
    }
}
