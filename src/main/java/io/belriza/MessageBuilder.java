/*
 * Collects logger fields as string key-value pairs. Each typed overload formats its value and
 * stores it through the String overload, so a repeated key overwrites the earlier value. Errors
 * expand into a stack trace plus a chain of short message fields.
 */
package io.belriza;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MessageBuilder implements LoggerFieldsBuilder {
    public final Map<String, String> fields = new HashMap<String, String>();

    @Override
    public LoggerFieldsBuilder with(String key, boolean value) {
        return with(key, Boolean.toString(value));
    }

    @Override
    public LoggerFieldsBuilder with(String key, byte value) {
        return with(key, Byte.toString(value));
    }

    @Override
    public LoggerFieldsBuilder with(String key, char value) {
        // Chars are quoted, so 'x' is stored as the string "'x'".
        return with(key, "'" + value + "'");
    }

    @Override
    public LoggerFieldsBuilder with(String key, double value) {
        return with(key, Double.toString(value));
    }

    @Override
    public LoggerFieldsBuilder with(String key, float value) {
        return with(key, Float.toString(value));
    }

    @Override
    public LoggerFieldsBuilder with(String key, int value) {
        return with(key, Integer.toString(value));
    }

    @Override
    public LoggerFieldsBuilder with(String key, long value) {
        return with(key, Long.toString(value));
    }

    @Override
    public LoggerFieldsBuilder with(String key, short value) {
        return with(key, Short.toString(value));
    }

    @Override
    public LoggerFieldsBuilder with(String key, String value) {
        fields.put(key, value);
        return this;
    }


    @Override
    public LoggerFieldsBuilder with(String key, Throwable error) {
        StringWriter errorStringWriter = new StringWriter();
        error.printStackTrace(new PrintWriter(errorStringWriter));
        // The full stack trace goes under the bare key; a null error fails here with
        // NullPointerException.
        fields.put(key, errorStringWriter.toString());
        StringBuilder keyBuilder = new StringBuilder(key);
        // Record the messages of the error and up to four of its causes
        int depth = 0;
        // Keys grow by one suffix per level: for key "err" the fields are err_message,
        // err_cause_message, err_cause_cause_message and so on, five levels at most.
        while (error != null && depth < 5) {
            StringBuilder errorMessage = new StringBuilder(error.getClass().getName());
            if (error.getMessage() != null) {
                errorMessage.append(": ");
                errorMessage.append(error.getMessage());
            }
            // Messages longer than 255 characters are cut to 255 and marked with "...", making 258
            // characters in all.
            if (errorMessage.length() > 255) {
                errorMessage.setLength(255);
                errorMessage.append("...");
            }
            fields.put(keyBuilder + "_message", errorMessage.toString());
            error = error.getCause();
            keyBuilder.append("_cause");
            depth++;
        }
        return this;
    }

    @Override
    public Map<String, String> getFields() {
        // Read-only view over the live map, so later with calls show up in it.
        return Collections.unmodifiableMap(fields);
    }
}
