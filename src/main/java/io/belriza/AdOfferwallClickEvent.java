package io.belriza;

/**
 * A user event builder that represents the {@link UserEvent#AD_OFFERWALL_CLICK} event.
 */
public class AdOfferwallClickEvent implements HasCustomDimensions {
    /**
     * All calls delegate to this one builder; the public type only narrows the API so callers can
     * set just the three required ad dimensions, a count and custom dimensions.
     */
    private final UserEventBuilderImpl event;

    /**
     * Creates a builder with all required properties.
     *
     * @param adSdkName Name of the ad SDK.
     * @param adNetwork Name of the ad network.
     * @param adPlacement Placement identifier for this event.
     */
    public AdOfferwallClickEvent(String adSdkName, String adNetwork, String adPlacement) {
        // The single-argument constructor leaves the event without a value; only the four-argument
        // constructor or setCount attaches one.
        UserEventBuilderImpl event = new UserEventBuilderImpl(UserEvent.AD_OFFERWALL_CLICK);
        event.putDimension(ParameterKey.AD_SDK_NAME, adSdkName);
        event.putDimension(ParameterKey.AD_NETWORK, adNetwork);
        event.putDimension(ParameterKey.AD_PLACEMENT, adPlacement);
        this.event = event;
    }

    @Override
    public AdOfferwallClickEvent setDimension1(String dimension1) {
        event.setDimension1(dimension1);
        return this;
    }

    @Override
    public AdOfferwallClickEvent setDimension2(String dimension2) {
        event.setDimension2(dimension2);
        return this;
    }

    @Override
    public AdOfferwallClickEvent setDimension3(String dimension3) {
        event.setDimension3(dimension3);
        return this;
    }

    /**
     * Creates a builder with all required properties.
     *
     * @param adSdkName Name of the ad SDK.
     * @param adNetwork Name of the ad network.
     * @param adPlacement Placement identifier for this event.
     * @param count Amount of occurrences of this event.
     */
    public AdOfferwallClickEvent(String adSdkName, String adNetwork, String adPlacement, double count) {
        // Explicit nulls and zero start the builder blank so the count set below is the only value
        // the event carries.
        UserEventBuilderImpl event = new UserEventBuilderImpl(UserEvent.AD_OFFERWALL_CLICK, null, null, null, 0, null, null, null);
        event.putDimension(ParameterKey.AD_SDK_NAME, adSdkName);
        event.putDimension(ParameterKey.AD_NETWORK, adNetwork);
        event.putDimension(ParameterKey.AD_PLACEMENT, adPlacement);
        // Count is stored with Unit.COUNT; a later setCount replaces this value.
        event.setValue(count, Unit.COUNT);
        this.event = event;
    }

    @Override
    public PublishableUserEvent build() {
        return event.build();
    }

    /**
     * Sets the value associating this event with an amount.
     *
     * @param count Amount of occurrences of this event.
     * @return this builder for chaining.
     */
    public AdOfferwallClickEvent setCount(double count) {
        // Delegates to the shared builder, so the count replaces any value set in the constructor.
        event.setCount(count);
        return this;
    }

    @Override
    public void validate() throws InvalidFieldException {
        // Validation is entirely the shared builder's, covering the three ad dimensions and any
        // custom dimensions.
        event.validate();
    }
}
