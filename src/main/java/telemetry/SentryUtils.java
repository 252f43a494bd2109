/*
 * Converts maps, collections and convertible objects into org.json trees and posts error reports
 * as JSON over HTTP. ErrorLogger uses sendEvent, which serialises a SentryEvent and hands it to
 * postJson; postJson builds an HttpRequest and sends it through HttpRequests, either
 * asynchronously or synchronously. toJsonObject and toJsonArray call each other for nested values
 * and test types in the same order: nested containers, the two convertible interfaces, ready JSON
 * values, boxed numbers and booleans, then toString for anything else.
 */
package telemetry;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tapjoy.ResultHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SentryUtils {
  public static boolean isNullOrEmpty(@Nullable String message) {
    return message == null || message.isEmpty();
  }

  public static void sendEvent(@NonNull final SentryEvent logEvent) {
    // Any exception, including one from toJson, is ignored, so a failed report leaves the caller
    // unaffected and unaware.
    try {
      final JSONObject json = logEvent.toJson();
      Map<String,String> headers = new HashMap<String,String>(2);
      headers.put("Content-Type", "application/json");
      // Posts asynchronously, without compression and with no query parameters.
      postJson("https://api.example/v1/frontend-error/sentry", json, Collections.emptyMap(), headers, false, true);
    } catch (Exception e) {
    }
  }

  public static boolean isMapEmpty(final Map<?, ?> map) {
    return map == null || map.isEmpty();
  }


  public static JSONObject toJsonObject(final Map<?, ?> map) throws JSONException {
    final JSONObject json;
    json = new JSONObject();
    final Iterator<? extends Map.Entry<?, ?>> iterator = map.entrySet().iterator();
    while (true) {
      final Map.Entry<?, ?> entry;
      final String key;
      final Object object;
      if (!iterator.hasNext()) {
        return json;
      }
      entry = iterator.next();
      // Keys are turned into strings, so Integer 1 and String "1" map to the same key and the
      // entry iterated later wins; a null key throws.
      key = entry.getKey().toString();
      object = entry.getValue();
      if (object instanceof Map) {
        json.put(key, toJsonObject((Map<?, ?>)object));
      } else if (object instanceof List) {
        json.put(key, toJsonArray((List)object));
      } else if (object instanceof JsonConvertible) {
        json.put(key, ((JsonConvertible) object).toJson());
      }
      else if (object instanceof JsonArrayConvertible) {
        json.put(key, ((JsonArrayConvertible) object).toJsonArray());
      } else if (object instanceof JSONObject || object instanceof JSONArray) {
        json.put(key, object);
      } else if (object instanceof Integer) {
        json.put(key, ((Integer) object).intValue());
      } else if (object instanceof Long) {
        json.put(key, ((Long) object).longValue());
      } else if (object instanceof Boolean) {
        json.put(key, ((Boolean) object).booleanValue());
      } else if (object instanceof Float) {
        json.put(key, ((Float) object).floatValue());
      } else if (object instanceof Double) {
        json.put(key, ((Double) object).doubleValue());
      } else {
        // Anything else, e.g. a Short 5, is stored as the string "5"; a null value throws
        // NullPointerException.
        json.put(key, object.toString());
      }
    }
  }

  public static <T> JSONArray toJsonArray(final Collection<T> collection) throws JSONException {
    final JSONArray json;
    json = new JSONArray();
    T object;
    for (final Iterator<T> iterator = collection.iterator(); iterator.hasNext(); ) {
      object = iterator.next();
      if (object instanceof Map){
        json.put(toJsonObject((Map<?, ?>)object));
      } else if (object instanceof Collection) {
        // Any Collection recurses here, sets included.
        json.put(toJsonArray((Collection)object));
      } else if (object instanceof JsonConvertible) {
        json.put(((JsonConvertible) object).toJson());
      } else if (object instanceof JsonArrayConvertible) {
        json.put(((JsonArrayConvertible) object).toJsonArray());
      } else if (object instanceof JSONObject || object instanceof JSONArray) {
        json.put(object);
      } else if (object instanceof Integer) {
        json.put(((Integer) object).intValue());
      } else if (object instanceof Long) {
        json.put(((Long) object).longValue());
      } else if (object instanceof Boolean) {
        json.put(((Boolean) object).booleanValue());
      } else if (object instanceof Float) {
        json.put(((Float) object).floatValue());
      } else if (object instanceof Double) {
        json.put(((Double) object).doubleValue());
      } else {
        // A null element throws NullPointerException here.
        json.put(object.toString());
      }
    }
    return json;
  }
  public static void postJson(
      final String url,
      final JSONObject json,
      final Map<String, String> params,
      final Map<String, String> headers,
      final boolean compress,
      final boolean async) {
    // The full JSON body is written to the debug log before it is sent.
    Log.d("SdkSentry","HTTP POST " + url + " with JSON body " + json);
    final String body = json.toString();
    // HttpRequest keeps a non-null headers map as given, so the gzip header added below also lands
    // in the caller's map.
    final HttpRequest request = new HttpRequest("POST", url, headers, params);
    request.body = body;
    if (compress) {
      request.headers.put("content-encoding", "gzip");
    }

    try {
      if (async) {
        HttpRequests.executeAsync(request, new ResultHelpers(null));
      } else {
        HttpRequests.executeSync(request);
      }
    } catch (Exception e) {
      Log.e("SdkSentry","Exception while making network request.", e);
    }
  }
}
