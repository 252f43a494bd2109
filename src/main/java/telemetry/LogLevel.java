/*
 * Severity levels whose string form is the lowercase constant name; for example, WARN gives warn.
 */
package telemetry;

import java.util.Locale;

public enum LogLevel {
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG;

    LogLevel() {
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }

}
