/*
 * Holds one user event's details, dimensions, value, unit, currency and date, and acts as its own
 * built form. build returns the same instance, and validate hands the event to a
 * UserEventBuilderImpl so the builder's checks apply to it. The constructor makes the dimensions
 * read-only.
 */
package io.belriza;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * The built, immutable form of a user event, as the SDK validates, stores and sends it.
 */
public final class PublishableUserEvent implements PredefinedUserEvent {
    public final EventDetails details;
    public final Map<ParameterKey, String> dimensions;
    public final double value;
    public final @Nullable Unit unit;
    public final @Nullable String currency;
    public final @Nullable Date date;

    public PublishableUserEvent(EventDetails details, Map<ParameterKey, String> dimensions, double value,
                                @Nullable Unit unit, @Nullable String currency, @Nullable Date date) {
        this.details = details;
        // The empty case needs its own branch because the EnumMap copy constructor cannot find the
        // key type from an empty map that is not an EnumMap, and throws. Either branch keeps the
        // keys in ParameterKey's declaration order.
        this.dimensions = Collections.unmodifiableMap(dimensions.isEmpty()
                ? new java.util.EnumMap<ParameterKey, String>(ParameterKey.class)
                : new java.util.EnumMap<>(dimensions));
        this.value = value;
        this.unit = unit;
        this.currency = currency;
        this.date = date;
    }

    public EventDetails details() { return details; }

    /** The event's details, read as `name` by the Kotlin callers. */
    public EventDetails getName() { return details; }

    public Map<ParameterKey, String> dimensions() { return dimensions; }

    public double value() { return value; }

    public @Nullable Unit unit() { return unit; }

    public @Nullable String currency() { return currency; }

    public @Nullable Date date() { return date; }

    /**
     * With no date, each call returns the current time, so two calls can give different results.
     */
    public Date getHappenedAtOrNow() {
        return date != null ? date : new Date();
    }

    @Override
    public PublishableUserEvent build() {
        return this;
    }

    @Override
    public void validate() throws InvalidFieldException {
        // Any check the builder fails surfaces here as InvalidFieldException.
        new UserEventBuilderImpl(this).validate();
    }
}
