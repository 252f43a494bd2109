package io.belriza;

/**
 * The SDK's log: messages by level, with optional fields, and metrics.
 */
public interface Logger {
    void error(String message);

    void error(String message, Throwable error);

    void warn(String message);

    void info(String message);

    void info(String message, LoggerFieldsBuilder fields);

    void debug(String message);

    void debug(String message, LoggerFieldsBuilder fields);

    /**
     * The dimensions travel with the value as string fields.
     */
    void publishMetric(Metric metric, double value, LoggerFieldsBuilder dimensions);
}
