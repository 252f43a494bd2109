/*
 * Builds a deep link from a VIEW intent and exposes its validation as a future completed through
 * resolve and reject. validate() hands out the same PromiseAwaiter each time, so callers see
 * whatever value or error is passed in later.
 */
package io.belriza;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkPromise extends DeepLinkBase implements PreliminaryRetargetingParameters, Promise {

    public final PromiseAwaiter future = new PromiseAwaiter();

    public DeepLinkPromise(String uri, Map parameters) {
        super(true, uri, parameters);
    }

    public void resolveWith(ValidateResult value) {
        future.resolve(value);
    }

    @Override
    public void resolve(Object value) {
        // A value of any type other than ValidateResult fails here with ClassCastException.
        resolveWith((ValidateResult) value);
    }

    @Override
    public void reject(Throwable error) {
        future.reject(error);
    }

    public static DeepLinkPromise fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }

        String action = intent.getAction();
        if (!Intent.ACTION_VIEW.equals(action)) {
            return null;
        }

        String uri = intent.getDataString();
        Bundle extras = intent.getExtras();

        // Both a data URI and an extras bundle are required, so a link with no extras yields null.
        if (uri == null || extras == null) {
            // Nothing interesting here...
            return null;
        }

        HashMap<String, String> parameters = new HashMap<String, String>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Only String extras are kept: extras {"a": "x", "n": 5} give parameters {"a": "x"}.
            if (value instanceof String) {
                parameters.put(key, (String) value);
            }
        }

        return new DeepLinkPromise(uri, parameters);
    }

    @Override
    public AsyncFuture validate() {
        return future;
    }
}
