/*
 * Holds a connection type, OS version info and a date, and serializes them to JSON; the one
 * formatter passed to toJson formats the date and is also handed to the nested os object.
 */
package io.belriza;

import java.util.Date;

import io.belriza.core.TimestampFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectivityInfo implements JsonConvertible {
    public final ConnectionType connectionType;
    public final VersionInfo osInfo;
    public final Date date;

    public ConnectivityInfo(ConnectionType connectionType, VersionInfo osInfo, Date date) {
        this.connectionType = connectionType;
        this.osInfo = osInfo;
        this.date = date;
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        JSONObject j = new JSONObject();
        // The type's toString text is written as is, so changing that text changes the JSON value.
        j.put("connectionType", connectionType.toString());
        j.put("os", osInfo.toJson(timestampFormatter));
        j.put("date", timestampFormatter.format(date));
        return j;
    }
}
