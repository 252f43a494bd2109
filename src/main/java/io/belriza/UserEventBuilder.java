package io.belriza;

import androidx.annotation.NonNull;

/**
 * Fluent builder of a user event: value, unit or money, and the three custom dimensions.
 */
public interface UserEventBuilder extends HasCustomDimensions {
    @NonNull UserEventBuilder setCount(double newValue);

    @NonNull UserEventBuilder setMilliseconds(double newValue);

    @NonNull UserEventBuilder setSeconds(double newValue);

    @NonNull UserEventBuilder setValue(double newValue, Unit newUnit);

    @NonNull UserEventBuilder setValue(Money revenue);
}
