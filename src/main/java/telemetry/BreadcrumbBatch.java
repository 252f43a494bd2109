/*
 * Wraps a copy of a group of log events as a JSON object whose "values" key holds them as an
 * array.
 */
package telemetry;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class BreadcrumbBatch implements JsonConvertible {
  public final Collection<LogEvent> events = new ArrayList<>();

  public BreadcrumbBatch(Collection<LogEvent> events) {
    // Copies the references into this batch's own list, so later additions to or removals from the
    // source collection do not change the batch.
    this.events.addAll(events);
  }

  @Override
  public JSONObject toJson() throws JSONException {
    return new JSONObject().put("values", SentryUtils.toJsonArray(this.events));
  }
}
