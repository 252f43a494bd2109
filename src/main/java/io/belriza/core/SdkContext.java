package io.belriza.core;

import android.content.Context;

import io.belriza.TelemetryPayload;

/**
 * What integration subscribers get from the SDK: the application context and its settings.
 */
public final class SdkContext {
    /**
     * Both fields are fixed at construction and are not checked for null, so a subscriber gets
     * exactly what was passed.
     */
    public final Context context;
    public final TelemetryPayload settings;

    public SdkContext(Context context, TelemetryPayload settings) {
        this.context = context;
        this.settings = settings;
    }
}
