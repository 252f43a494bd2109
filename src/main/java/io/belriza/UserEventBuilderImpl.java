/*
 * Collects a user event's details, string dimensions, a numeric value with a unit or currency, and
 * an optional date, then builds a PublishableUserEvent from them. Every constructor except the
 * copy constructor delegates to the eight-argument one. That constructor turns seconds into
 * milliseconds and keeps only non-empty custom dimensions. The value setters change value, unit
 * and currency together: a unit clears the currency and Money clears the unit. validate checks the
 * dimensions, the value and any currency.
 */
package io.belriza;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

public class UserEventBuilderImpl implements UserEventBuilder {

    private final EventDetails details;
    /**
     * EnumMap iterates in ParameterKey declaration order, so validate reports the first bad
     * dimension in that order.
     */
    private final Map<ParameterKey, String> dimensions;
    private final @Nullable Date date;

    private double value;
    private @Nullable Unit unit;
    private @Nullable String currency;

    public UserEventBuilderImpl(
            final EventDetails details
    ) {
        this(details, null, null, null, 0.0, null, null, null);
    }

    public UserEventBuilderImpl(
            final EventDetails details,
            final String custom1
    ) {
        this(details, custom1, null, null, 0.0, null, null, null);
    }

    public UserEventBuilderImpl(
            final EventDetails details,
            final String custom1,
            final String custom2
    ) {
        this(details, custom1, custom2, null, 0.0, null, null, null);
    }

    public UserEventBuilderImpl(
            final EventDetails details,
            final String custom1,
            final String custom2,
            final String custom3
    ) {
        this(details, custom1, custom2, custom3, 0.0, null, null, null);
    }

    public UserEventBuilderImpl(
            final EventDetails details,
            final String custom1,
            final String custom2,
            final String custom3,
            final double value,
            final Unit unit
    ) {
        this(details, custom1, custom2, custom3, value, unit, null, null);
    }


    // Values given in seconds are stored as milliseconds.
    public UserEventBuilderImpl(
            final EventDetails details,
            final String custom1,
            final String custom2,
            final String custom3,
            final double value,
            final Unit unit,
            final String currency,
            final @Nullable Date date
    ) {
        this.details = details;
        this.dimensions = new EnumMap<>(ParameterKey.class);

        // Example: 1.5 with Unit.SECONDS is stored as 1500.0 with Unit.MILLISECONDS; any other
        // unit, or null, is kept as given.
        this.value = unit == Unit.SECONDS ? value * 1000 : value;
        this.unit = unit == Unit.SECONDS ? Unit.MILLISECONDS : unit;
        this.currency = currency;
        this.date = date;

        // Null or empty custom values are dropped, so unspecified custom dimensions leave no
        // entry.
        putDimension(ParameterKey.CUSTOM_1, custom1);
        putDimension(ParameterKey.CUSTOM_2, custom2);
        putDimension(ParameterKey.CUSTOM_3, custom3);
    }

    public UserEventBuilderImpl(
            final EventDetails details,
            final double value,
            final Unit unit
    ) {
        this(details, null, null, null, value, unit, null, null);
    }

    public UserEventBuilderImpl(
            final String name
    ) {
        this(new EventDetails(name), null, null, null, 0.0, null, null, null);
    }

    @Override
    public @NonNull UserEventBuilder setCount(final double newValue) {
        setValue(newValue, Unit.COUNT);
        return this;
    }

    @Override
    public @NonNull UserEventBuilder setMilliseconds(final double newValue) {
        setValue(newValue, Unit.MILLISECONDS);
        return this;
    }

    @Override
    public @NonNull UserEventBuilder setSeconds(final double newValue) {
        // Goes through setValue, so 2 seconds is stored as 2000 milliseconds.
        setValue(newValue, Unit.SECONDS);
        return this;
    }


    @Override
    public @NonNull UserEventBuilder setDimension1(
            final String newValue
    ) {
        // Unlike putDimension, the dimension setters store the value as given, including null, and
        // a null value then fails validate.
        dimensions.put(ParameterKey.CUSTOM_1, newValue);
        return this;
    }

    @Override
    public @NonNull UserEventBuilder setDimension2(
            final String newValue
    ) {
        dimensions.put(ParameterKey.CUSTOM_2, newValue);
        return this;
    }

    @Override
    public @NonNull UserEventBuilder setDimension3(
            final String newValue
    ) {
        dimensions.put(ParameterKey.CUSTOM_3, newValue);
        return this;
    }

    /**
     * @param newValue new value of the event.
     * @param newUnit unit of the metric value. All {@link Unit#SECONDS} will
     *                be converted to milliseconds.
     * @return reference on the object to write fluent interface way.
     */
    @Override
    public @NonNull UserEventBuilder setValue(
            final double newValue,
            final Unit newUnit
    ) {
        this.value = newUnit == Unit.SECONDS ? newValue * 1000 : newValue;
        this.unit = newUnit == Unit.SECONDS ? Unit.MILLISECONDS : newUnit;
        // Clearing the currency means an earlier Money value does not leave its currency attached
        // to a unit value.
        this.currency = null;
        return this;
    }

    public UserEventBuilderImpl(
            final EventDetails details,
            final Money revenue
    ) {
        // The Money constructors pass a null unit and the revenue's currency, so validate also
        // runs Money validation on them.
        this(details, null, null, null, revenue.getValue(), null, revenue.getCurrency(), null);
    }

    public UserEventBuilderImpl(
            final EventDetails details,
            final String custom1,
            final String custom2,
            final String custom3,
            final Money revenue
    ) {
        this(
                details,
                custom1,
                custom2,
                custom3,
                revenue.getValue(),
                null,
                revenue.getCurrency(),
                null
        );
    }

    @Override
    public @NonNull UserEventBuilder setValue(
            final Money revenue
    ) {
        this.value = revenue.getValue();
        // A Money value drops any unit; both value and currency come from the revenue.
        this.unit = null;
        this.currency = revenue.getCurrency();
        return this;
    }

    public UserEventBuilderImpl(
            final PublishableUserEvent publishable
    ) {
        // Copies every field as is, with no seconds conversion. The dimensions go into a new
        // EnumMap, so later setters change only this builder's map.
        details = publishable.details();
        dimensions = new EnumMap<>(ParameterKey.class);
        value = publishable.value();
        unit = publishable.unit();
        currency = publishable.currency();
        date = publishable.date();
        dimensions.putAll(publishable.dimensions());
    }

    @Override
    public @NonNull PublishableUserEvent build() {
        return new PublishableUserEvent(details, dimensions, value, unit, currency, date);
    }

    @Override
    public void validate() throws InvalidFieldException {
        details.validate();
        // A dimension passes if its key is TOKEN, or if its value is non-null, shorter than 4096
        // characters and Latin-1. A 4096-character value fails, while a 4095-character one can
        // pass. Any other dimension throws, naming the 4096 limit and ISO 8859-1.
        for (final Map.Entry<ParameterKey, String> dimension : dimensions.entrySet()) {
            if (
                    !(
                        dimension.getKey() == ParameterKey.TOKEN ||
                        (
                            dimension.getValue() != null &&
                            dimension.getValue().length() < 4096 &&
                            Latin1Validator.isLatin1(dimension.getValue())
                        )
                    )
            ) {
                throw new InvalidFieldException(dimension.getKey()
                        .toString(),
                        dimension.getValue(),
                        4096,
                        "ISO 8859-1"
                );
            }
        }

        // NaN and both infinities are rejected.
        if (!Double.isFinite(value)) {
            throw new InvalidFieldException("value", value);
        }

        // When a currency is set, the value and currency are checked together as Money.
        if (currency != null) {
            new Money(value, currency).validate();
        }
    }

    public void putDimension(
            final ParameterKey key,
            final String value
    ) {
        // Null and empty strings are skipped instead of stored, so any existing entry for the key
        // stays as it was.
        if (!Latin1Validator.isNullOrEmpty(value)) {
            dimensions.put(key, value);
        }
    }

}
