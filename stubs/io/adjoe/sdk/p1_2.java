// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: the request log the merged lambda
// actions.s_2 reports each finished request to.
package io.adjoe.sdk;

import android.content.Context;
import android.util.Log;

import telemetry.HttpRequest;

/** Back-end requests made through the SDK. */
public class p1_2 {
    public static void p(Context context, HttpRequest request, boolean success) {
        Log.d("adjoe", request.method + " " + request.url + (success ? " succeeded" : " failed"));
    }
}
