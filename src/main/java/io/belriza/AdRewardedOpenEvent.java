package io.belriza;

/**
 * A user event builder that represents the {@link UserEvent#AD_REWARDED_OPEN} event.
 */
public class AdRewardedOpenEvent implements HasCustomDimensions {
    /**
     * All calls delegate to this one builder; this type exposes a duration rather than a count as
     * its value.
     */
    private final UserEventBuilderImpl event;

    /**
     * Creates a builder with all required properties.
     *
     * @param adSdkName Name of the ad SDK.
     * @param adNetwork Name of the ad network.
     * @param adPlacement Placement identifier for this event.
     */
    public AdRewardedOpenEvent(String adSdkName, String adNetwork, String adPlacement) {
        // The three-argument constructor attaches no duration; use the five-argument constructor,
        // setMilliseconds or setSeconds for that.
        UserEventBuilderImpl event = new UserEventBuilderImpl(UserEvent.AD_REWARDED_OPEN);
        event.putDimension(ParameterKey.AD_SDK_NAME, adSdkName);
        event.putDimension(ParameterKey.AD_NETWORK, adNetwork);
        event.putDimension(ParameterKey.AD_PLACEMENT, adPlacement);
        this.event = event;
    }

    @Override
    public AdRewardedOpenEvent setDimension1(String dimension1) {
        event.setDimension1(dimension1);
        return this;
    }

    @Override
    public AdRewardedOpenEvent setDimension2(String dimension2) {
        event.setDimension2(dimension2);
        return this;
    }

    @Override
    public AdRewardedOpenEvent setDimension3(String dimension3) {
        event.setDimension3(dimension3);
        return this;
    }

    /**
     * Creates a builder with all required properties.
     *
     * @param adSdkName Name of the ad SDK.
     * @param adNetwork Name of the ad network.
     * @param adPlacement Placement identifier for this event.
     * @param time Amount of time associated with this event.
     * @param timeUnitGroup Group of the unit of the given time.
     */
    public AdRewardedOpenEvent(String adSdkName, String adNetwork, String adPlacement, double time, TimeUnitGroup timeUnitGroup) {
        // Explicit nulls and zero start the builder blank so the duration set below is the only
        // value the event carries.
        UserEventBuilderImpl event = new UserEventBuilderImpl(UserEvent.AD_REWARDED_OPEN, null, null, null, 0, null, null, null);
        event.putDimension(ParameterKey.AD_SDK_NAME, adSdkName);
        event.putDimension(ParameterKey.AD_NETWORK, adNetwork);
        event.putDimension(ParameterKey.AD_PLACEMENT, adPlacement);
        // timeUnitGroup must not be null, since toUnit is called on it; the time is kept in the
        // unit it maps to, not converted.
        event.setValue(time, timeUnitGroup.toUnit());
        this.event = event;
    }

    @Override
    public PublishableUserEvent build() {
        return event.build();
    }

    /**
     * Sets the value associating this event with a duration in milliseconds.
     *
     * @param time Amount of time associated with this event.
     * @return this builder for chaining.
     */
    public AdRewardedOpenEvent setMilliseconds(double time) {
        // Replaces any duration set earlier, including one from the constructor.
        event.setMilliseconds(time);
        return this;
    }

    /**
     * Sets the value associating this event with a duration in seconds.
     *
     * @param seconds Amount of time associated with this event.
     * @return this builder for chaining.
     */
    public AdRewardedOpenEvent setSeconds(double seconds) {
        // Replaces any duration set earlier, so the last of setMilliseconds and setSeconds wins.
        event.setSeconds(seconds);
        return this;
    }

    @Override
    public void validate() throws InvalidFieldException {
        // Validation is entirely the shared builder's, covering the three ad dimensions and any
        // custom dimensions.
        event.validate();
    }
}
