/*
 * Builds a LOGIN_PROVIDERAUTHORIZATION_START event keyed by the provider name given to the
 * constructor. It has no value or time setter, only the three custom dimensions. Every method
 * forwards to the single builder created in the constructor, and setters return this so calls
 * chain.
 */
package io.belriza;

/**
 * Measures login authorization event
 */
public class LoginProviderauthorizationStartEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    @Override
    public LoginProviderauthorizationStartEvent setDimension1(String dimension1) {
        this.event.setDimension1(dimension1);
        return this;
    }

    @Override
    public LoginProviderauthorizationStartEvent setDimension2(String dimension2) {
        this.event.setDimension2(dimension2);
        return this;
    }

    @Override
    public LoginProviderauthorizationStartEvent setDimension3(String dimension3) {
        this.event.setDimension3(dimension3);
        return this;
    }


    public LoginProviderauthorizationStartEvent(String providerName) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.LOGIN_PROVIDERAUTHORIZATION_START, null, null, null, 0.0, null, null, null);
        // Provider name is the one required dimension, stored under PROVIDER_NAME.
        builder.putDimension(ParameterKey.PROVIDER_NAME, providerName);
        this.event = builder;
    }

    @Override
    public PublishableUserEvent build() {
        return event.build();
    }

    @Override
    public void validate() throws InvalidFieldException {

        event.validate();
    }
}
