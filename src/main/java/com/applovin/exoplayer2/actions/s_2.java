/*
 * Holds three captured objects that each method reinterprets. They are a logger with two batches
 * for mapError, an HTTP client with a context and request for b, listener arguments for invoke,
 * and debugger objects for onClick. b is the main path: it turns an HTTP result into a parsed
 * callback response or an error. It also records the request's outcome through p1_2.p and throws
 * on a missing or unparseable body.
 */
package com.applovin.exoplayer2.actions;

import android.content.Context;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.sdk.o_2;

import io.adjoe.sdk.u1_2;
import io.adjoe.sdk.w1_2;
import io.belriza.MappingPromise;
import io.belriza.SdkLogger;

import java.util.Collection;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import telemetry.HttpRequest;
import telemetry.HttpStatusException;
import telemetry.Result;

public final class s_2 implements p_2.a_2, d_2.a_2, io.adjoe.sdk.l0_2.a_2, MappingPromise.ErrorMapper {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public s_2(Object object, Object object2, Object object3, int n) {
        this.c = n;
        this.d = object;
        this.e = object2;
        this.f = object3;
    }

    @Override
    public Throwable mapError(Throwable error) {
        SdkLogger publisher = (SdkLogger) d;
        Collection logMessages = (Collection) e;
        Collection metrics = (Collection) f;
        // Logs the batch sizes, e.g. "Failed to publish 3 log messages and 2 metrics", and returns
        // the error itself rather than a replacement.
        publisher.getLogger().error(new StringBuilder("Failed to publish ").append(logMessages.size())
                .append(" log messages and ").append(metrics.size()).append(" metrics").toString(), error);
        return error;
    }

    public void b(Result response, w1_2 callback) {
        io.adjoe.sdk.p1_2 client = (io.adjoe.sdk.p1_2) d;
        Context context = (Context) e;
        HttpRequest request = (HttpRequest) f;
        Objects.requireNonNull(client);
        boolean ok = response.isSuccess();
        if (ok) {
            String body = response.body;
            // A success without a body is treated as a failure. The callback gets the error, then
            // u1_2 is thrown with its status code, or 0 when no error is attached, so p1_2.p is
            // not reached.
            if (body == null) {
                HttpStatusException error = response.error;
                int statusCode = error != null ? error.statusCode : 0;
                callback.onError(error);
                throw new u1_2(statusCode, "result == null", error);
            }
            try {
                // Only the first character decides the parse: '{' gives a JSONObject and '[' a
                // JSONArray. Anything else, including text with a leading space, is passed as the
                // raw string.
                if (body.startsWith("{")) {
                    callback.onResponse(new JSONObject(body));
                } else if (body.startsWith("[")) {
                    callback.onResponse(new JSONArray(body));
                } else {
                    callback.onResponse(body);
                }
            }
            catch (JSONException jSONException) {
                // A parse failure reports status 805 to the callback and throws, skipping the
                // success record below.
                HttpStatusException parseError = new HttpStatusException("Error parsing JSON response " + body, jSONException, 805);
                callback.onError(parseError);
                throw new u1_2(805, parseError);
            }
            io.adjoe.sdk.p1_2.p(context, request, true);
        } else {
            // A failed result passes its error to the callback and records the request as
            // unsuccessful.
            callback.onError(response.error);
            io.adjoe.sdk.p1_2.p(context, request, false);
        }
    }

    @Override
    public final void invoke(Object object) {
        switch (c) {
            case 0: {
                a_2.J((b_2.a_2) d, (j_2) e, (m_2) f, (b_2) object);
                return;
            }
            default:
                a_2.F((b_2.a_2) d, (com.applovin.exoplayer2.v_2) e, (h_2) f, (b_2) object);
        }
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.a((com.applovin.impl.mediation.debugger.ui.a.c_2) d, (o_2) e,
                (com.applovin.impl.mediation.debugger.b.a.a_2) f, source, item);
    }
}
