/*
 * Holds one log record: level, message, structured fields and time. It serializes to JSON with the
 * formatter's log timestamp format. The copy constructor shares the fields JSONObject and the Date
 * with its source.
 */
package io.belriza;

import java.util.Date;

import io.belriza.core.TimestampFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class LogEntry implements JsonConvertible {
    public final EventProperties level;
    public final String message;
    public final JSONObject fields;
    public final Date timestamp;

    public LogEntry(LogEntry fork) {
        this.level = fork.level;
        this.message = fork.message;
        this.fields = fork.fields;
        this.timestamp = fork.timestamp;
    }

    public LogEntry(EventProperties level, String message, JSONObject fields, Date timestamp) {
        this.level = level;
        this.message = message;
        this.fields = fields;
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJson(TimestampFormatter formatter) throws JSONException {
        JSONObject json = new JSONObject();
        // A null level throws NullPointerException here.
        json.put("level", this.level.toString());
        json.put("message", this.message);
        // A null fields object leaves the key out, because org.json's put removes a key on null.
        json.put("fields", fields);
        // Uses the log-specific formatting method rather than the event one.
        json.put("timestamp", formatter.formatLogTimestamp(this.timestamp));
        return json;
    }
}
