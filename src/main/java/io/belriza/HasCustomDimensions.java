package io.belriza;

/**
 * A predefined event that also takes the three custom dimensions.
 */
public interface HasCustomDimensions extends PredefinedUserEvent {
    /**
     * Setters return HasCustomDimensions so calls can be chained.
     */
    HasCustomDimensions setDimension1(String dimension1);

    HasCustomDimensions setDimension2(String dimension2);

    HasCustomDimensions setDimension3(String dimension3);
}
