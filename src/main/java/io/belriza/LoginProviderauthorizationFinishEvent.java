/*
 * Builds a LOGIN_PROVIDERAUTHORIZATION_FINISH event whose provider name is set as a PROVIDER_NAME
 * dimension in both constructors. The second constructor also records a duration in the unit given
 * by a TimeUnitGroup. Otherwise the duration can be set afterward with setMilliseconds or
 * setSeconds. All setters, build and validate work on one shared builder, and setters return this
 * for chaining.
 */
package io.belriza;

/**
 * Measures login authorization time of a successful authorization.
 */
public class LoginProviderauthorizationFinishEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    public LoginProviderauthorizationFinishEvent(String providerName) {
        // The one-argument builder constructor is used here, unlike the eight-argument form in the
        // timed constructor below.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.LOGIN_PROVIDERAUTHORIZATION_FINISH);
        builder.putDimension(ParameterKey.PROVIDER_NAME, providerName);
        this.event = builder;
    }

    public LoginProviderauthorizationFinishEvent(String providerName, double value, TimeUnitGroup unit) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.LOGIN_PROVIDERAUTHORIZATION_FINISH, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.PROVIDER_NAME, providerName);
        // The dimension goes in before the value. A null unit throws NullPointerException at
        // toUnit, before the field is assigned.
        builder.setValue(value, unit.toUnit());
        this.event = builder;
    }

    @Override
    public LoginProviderauthorizationFinishEvent setDimension1(String dimension1) {
        event.setDimension1(dimension1);
        return this;
    }

    @Override
    public LoginProviderauthorizationFinishEvent setDimension2(String dimension2) {
        event.setDimension2(dimension2);
        return this;
    }

    @Override
    public LoginProviderauthorizationFinishEvent setDimension3(String dimension3) {
        event.setDimension3(dimension3);
        return this;
    }

    @Override
    public PublishableUserEvent build () {
        return event.build();
    }

    /**
     * Returns this, so a duration can be chained after the one-argument constructor.
     */
    public LoginProviderauthorizationFinishEvent setMilliseconds(double millisecods) {
        event.setMilliseconds(millisecods);
        return this;
    }

    public LoginProviderauthorizationFinishEvent setSeconds(double seconds) {
        event.setSeconds(seconds);
        return this;
    }

    @Override
    public void validate () throws InvalidFieldException {
        event.validate();
    }


}
