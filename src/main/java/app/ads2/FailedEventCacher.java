/*
 * Saves the events of a failed tracking request into the preferences held by EventPrefs, one entry
 * per event, after logging the URL. Successful responses are ignored.
 */
package app.ads2;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.SdkLogger;
import callbacks.Callback;

public final class FailedEventCacher implements TrackingRequest.ResponseListener {
 public final EventPrefs cache;

 public FailedEventCacher(EventPrefs cache) {
  this.cache = cache;
 }

 @Override
 public void onFailure(TrackingRequest request, Callback callback) {
  String tag = "TrackingLog";
  SdkLogger.error(tag, "Request " + request.url + " failed!");
  JSONArray events = request.events;
  // A request without events stores nothing.
  if (events != null) {
   try {
    // Keys are name plus timestamp, e.g. "click" and 1700 give "click1700", so a repeated pair
    // overwrites the earlier entry.
    for (JSONObject event : JsonUtils.toJsonObjects(events)) {
     // each event is stored under its name followed by its timestamp
     cache.prefs.edit()
       .putString(event.getString("event_name") + event.getLong("event_timestamp"),
         event.toString()).apply();
    }
   } catch (Exception e) {
    // Any failure stops the loop, but events already saved stay saved.
    String cacheTag = "EventStore";
    SdkLogger.error(cacheTag, "cacheEventToTrackingRequestBodyAndSave error " + e);
   }
  }
 }

 @Override
 public void onSuccess(TrackingRequest request, JSONObject response) {}
}
