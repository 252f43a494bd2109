package telemetry;

/**
 * In HttpRequests.executeAsync, onError receives exceptions thrown while scheduling the request.
 */
public interface ResultListener {
    /**
     * Called whenever a request gets a response.
     */
    void onResponse(Result result);


    /**
     * Called whenever a request fails with an error.
     */
    void onError(Exception error);
}
