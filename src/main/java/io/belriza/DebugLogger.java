/*
 * Maps each Logger level to the matching android.util.Log priority under one tag; fields and
 * metric dimensions are appended in their map's string form after the message.
 */
package io.belriza;

import android.util.Log;

/**
 * A Logger that only writes to logcat, for code that runs without an SDK instance.
 */
public class DebugLogger implements Logger {
    private static final String TAG = "BelriZa";

    @Override
    public void error(String message) {
        Log.e(TAG, message);
    }

    @Override
    public void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    @Override
    public void warn(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void info(String message, LoggerFieldsBuilder fields) {
        Log.i(TAG, message + " " + fields.getFields());
    }

    @Override
    public void debug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void debug(String message, LoggerFieldsBuilder fields) {
        Log.d(TAG, message + " " + fields.getFields());
    }

    @Override
    public void publishMetric(Metric metric, double value, LoggerFieldsBuilder dimensions) {
        // Metrics go nowhere but logcat: they are written at debug priority as the metric's
        // getMetric() text, "=", the value, then the dimensions.
        Log.d(TAG, metric.getMetric() + "=" + value + " " + dimensions.getFields());
    }
}
