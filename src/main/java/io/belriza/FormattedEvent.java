/*
 * Converts a StoredUserEvent into a CustomEvent, serialises it with the formatter, and stores that
 * JSON with the event's timestamp and id through StoredEvent. toEvent goes the other way, reading
 * the name, category, element, action, dimensions, value, unit, currency and happenedAt fields
 * back, so both directions must use the same field names. The second constructor wraps a row that
 * is already JSON.
 */
package io.belriza;

import io.belriza.core.StoredUserEvent;
import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * A queued user event written as the collector's event JSON, so it can be stored and sent as is.
 */
public final class FormattedEvent extends StoredEvent {
    public FormattedEvent(StoredUserEvent event, TimestampFormatter formatter) {
        super(event.getTimestampMillis(), event.getEventId().toString(), json(toCustomEvent(event), formatter));
    }

    public FormattedEvent(long timestampMillis, String id, JSONObject json) {
        super(timestampMillis, id, json);
    }

    private static JSONObject json(CustomEvent event, TimestampFormatter formatter) {
        try {
            return event.toJson(formatter);
        } catch (JSONException e) {
            // The helper runs inside the super call, where no try block can go, so a JSON failure
            // is rethrown unchecked as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    static CustomEvent toCustomEvent(StoredUserEvent stored) {
        PublishableUserEvent event = stored.getEvent();
        JSONObject dimensions = new JSONObject();
        // Dimension keys are written as ParameterKey.toString() text, which toEvent matches to
        // turn them back into keys.
        for (Map.Entry<ParameterKey, String> entry : event.dimensions.entrySet()) {
            try {
                dimensions.put(entry.getKey().toString(), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
        EventDetails details = event.details;
        return new CustomEvent(stored.getEventId(), details.getName(), details.getCategory(), details.getElement(),
                details.getAction(), dimensions, event.value, event.unit, event.currency, stored.getHappenedAt());
    }

    /** Reads the row back into the queued event; a row that cannot be read is logged and null. */
    public StoredUserEvent toEvent(TimestampFormatter formatter, Logger logger) {
        try {
            Map<ParameterKey, String> dimensions = new EnumMap<>(ParameterKey.class);
            JSONObject dims = json.getJSONObject("dimensions");
            for (Iterator<String> keys = dims.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every ParameterKey's text is compared with the stored key; a key that matches
                // none is dropped without a log.
                for (ParameterKey parameterKey : ParameterKey.values()) {
                    if (parameterKey.toString().equals(key)) {
                        dimensions.put(parameterKey, dims.getString(key));
                    }
                }
            }
            PublishableUserEvent event = new PublishableUserEvent(
                    new EventDetails(json.getString("name"), json.getString("category"), json.getString("element"), json.getString("action")),
                    dimensions,
                    json.getDouble("value"),
                    json.isNull("unit") ? null : Unit.valueOf(json.getString("unit")),
                    json.isNull("currency") ? null : json.getString("currency"),
                    formatter.parse(json.getString("happenedAt")));
            // The id must parse as a UUID, and the timestamp comes from the row rather than from
            // the JSON.
            return new StoredUserEvent(timestampMillis, UUID.fromString(id), event);
        } catch (Exception e) {
            logger.error("Failed to read stored event", e);
            return null;
        }
    }
}
