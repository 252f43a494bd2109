/*
 * A log entry exposed as a JSON payload, with its message serving as the tag.
 */
package io.belriza;

import java.util.Date;

import org.json.JSONObject;

public class JsonEvent extends LogEntry implements JsonPayload {
  public JsonEvent(LogEntry base) {
    super(base);
  }

  public JsonEvent(EventProperties eventObject, String eventName, JSONObject metadata, Date receivedAt) {
    super(eventObject, eventName, metadata, receivedAt);
  }

  @Override
  public JSONObject toJson() {
    // Returns the inherited fields object itself, so any change a caller makes to it also changes
    // this event.
    return fields;
  }

  @Override
  public String getTag() {
    return message;
  }
}
