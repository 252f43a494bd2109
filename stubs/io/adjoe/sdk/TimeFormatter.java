// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members telemetry/ calls.
package io.adjoe.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Formats times as ISO 8601 in UTC. */
public class TimeFormatter {
    public static String format(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
