package io.belriza.network;

/**
 * Told once how a request ended: the response, or the failure that stopped it.
 */
public interface ResponseCallback {
    /**
     * Exactly one of these two is called for each request.
     */
    void onResponse(HttpResponse response);

    void onFailure(Exception error);
}
