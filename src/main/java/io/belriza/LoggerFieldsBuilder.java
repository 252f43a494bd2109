/*
 * Each with overload adds one key and returns a builder, so calls can be chained; getFields then
 * yields the collected pairs.
 */
package io.belriza;

/**
 * Collects log fields, each value written as a string.
 */
public interface LoggerFieldsBuilder extends LoggerFields {
    LoggerFieldsBuilder with(String key, boolean value);

    LoggerFieldsBuilder with(String key, byte value);

    LoggerFieldsBuilder with(String key, char value);

    LoggerFieldsBuilder with(String key, double value);

    LoggerFieldsBuilder with(String key, float value);

    LoggerFieldsBuilder with(String key, int value);

    LoggerFieldsBuilder with(String key, long value);

    LoggerFieldsBuilder with(String key, short value);

    LoggerFieldsBuilder with(String key, String value);

    /**
     * This overload lets an error travel as a field next to the message.
     */
    LoggerFieldsBuilder with(String key, Throwable error);
}
