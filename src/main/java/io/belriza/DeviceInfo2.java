/*
 * Holds a fixed set of device and user identifiers and writes them as one flat JSON object. The
 * timestamp formatter passed to toJson is not used, since no field here is a date.
 */
package io.belriza;

import java.util.UUID;

import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 implements JsonConvertible {
  /**
   * The fields are final and assigned once in the constructor, so an instance never changes after
   * it is built.
   */
  public final String deviceId;
  public final String advertiserId;
  public final String trackingId;
  public final String trackingProvider;
  public final String countryIso;
  public final String appSetId;
  public final boolean hasLimitedAdTracking;
  public final String userId;
  public final UUID installId;

  public DeviceInfo2(
      String deviceId,
      String advertiserId,
      String trackingId,
      String trackingProvider,
      String countryIso,
      String appSetId,
      boolean hasLimitedAdTracking,
      String userId,
      UUID installId
  ) {
    this.deviceId = deviceId;
    this.advertiserId = advertiserId;
    this.trackingId = trackingId;
    this.trackingProvider = trackingProvider;
    this.countryIso = countryIso;
    this.appSetId = appSetId;
    this.hasLimitedAdTracking = hasLimitedAdTracking;
    this.userId = userId;
    this.installId = installId;
  }

  @Override
  public JSONObject toJson(TimestampFormatter formatter) throws JSONException {
    JSONObject obj = new JSONObject();
    // deviceId and trackingProvider are put as they are. In org.json, putting a null value drops
    // the key instead of writing null.
    obj.put("deviceId", deviceId);
    // Nullable strings are written as JSONObject.NULL, so the key is still present with an
    // explicit JSON null.
    obj.put("advertiserId", advertiserId == null ? JSONObject.NULL : advertiserId);
    obj.put("trackingId", trackingId == null ? JSONObject.NULL : trackingId);
    obj.put("trackingProvider", trackingProvider);
    obj.put("countryIso", countryIso == null ? JSONObject.NULL : countryIso);
    obj.put("appSetId", appSetId == null ? JSONObject.NULL : appSetId);
    obj.put("hasLimitedAdTracking", hasLimitedAdTracking);
    obj.put("userId", userId == null ? JSONObject.NULL : userId);
    // installId must be non-null here. A null installId throws a NullPointerException from
    // toString().
    obj.put("installId", installId.toString());
    return obj;
  }
}
