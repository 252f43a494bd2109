/*
 * Formats and parses UTC timestamps in ISO 8601 form with milliseconds. The log and event methods
 * both go through format, so the two kinds of timestamp share one form, and parse reads that same
 * pattern back.
 */
package io.belriza.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes dates as ISO 8601 UTC strings with milliseconds, the form the collector reads.
 */
public final class TimestampFormatter {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Each one is set
     * to UTC so that the literal Z suffix is correct.
     */
    private final ThreadLocal<SimpleDateFormat> iso = ThreadLocal.withInitial(() -> {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    });

    public String format(Date date) {
        return iso.get().format(date);
    }

    public String formatLogTimestamp(Date date) {
        return format(date);
    }

    public String formatEventTimestamp(Date date) {
        return format(date);
    }

    public Date parse(String text) throws java.text.ParseException {
        return iso.get().parse(text);
    }
}
