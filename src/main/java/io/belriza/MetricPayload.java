/*
 * An immutable metric sample with a name, dimensions, a numeric value, a unit and a timestamp. It
 * serialises to JSON, using the given formatter only for the timestamp.
 */
package io.belriza;

import java.util.Date;

import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class MetricPayload implements JsonConvertible {
  public final Date timestamp;
  public final String metric;
  public final JSONObject dimensions;
  public final double value;
  public final String unit;

  /**
   * Copies each field of the source. The dimensions object and the Date are shared by reference,
   * not duplicated.
   */
  public MetricPayload(MetricPayload metricPayload) {
    metric = metricPayload.metric;
    dimensions = metricPayload.dimensions;
    value = metricPayload.value;
    unit = metricPayload.unit;
    timestamp = metricPayload.timestamp;
  }

  public MetricPayload(
      String metric,
      JSONObject dimensions,
      double value,
      String unit,
      Date timestamp
  ) {
    this.metric = metric;
    this.dimensions = dimensions;
    this.value = value;
    this.unit = unit;
    this.timestamp  = timestamp;
  }

  @Override
  public JSONObject toJson(TimestampFormatter formatter) throws JSONException {
    JSONObject obj = new JSONObject();
    obj.put("metric", metric);
    // The dimensions object is nested as it is. If it is null, org.json leaves the key out.
    obj.put("dimensions", dimensions);
    obj.put("value", value);
    obj.put("unit", unit);
    // The formatter decides the timestamp's string form. The other fields are written without
    // conversion.
    obj.put("timestamp", formatter.format(timestamp));
    return obj;
  }
}
