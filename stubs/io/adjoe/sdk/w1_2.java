// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: the callback of a back-end
// request, as the merged lambda actions.s_2 calls it.
package io.adjoe.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

import telemetry.HttpStatusException;

/** Gets the parsed answer of a request, or its error. */
public interface w1_2 {
    void onResponse(JSONObject json);

    void onResponse(JSONArray json);

    void onResponse(String body);

    void onError(HttpStatusException error);
}
