package io.belriza;

import java.util.Map;

/**
 * Key/value fields attached to a log message or a metric.
 */
public interface LoggerFields {
    /**
     * Each field value is a string, keyed by its name.
     */
    Map<String, String> getFields();
}
