/*
 * Wraps one UserEventBuilderImpl for the LOGIN_LOGINMETHOD_SELECT event. The constructor records
 * the provider name as a dimension. The three dimension setters pass values through and return
 * this so calls can chain, and build and validate hand off to the same builder.
 */
package io.belriza;

public class LoginLoginmethodSelectEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    @Override
    public LoginLoginmethodSelectEvent setDimension1(String dimension1) {
        this.event.setDimension1(dimension1);
        return this;
    }

    @Override
    public LoginLoginmethodSelectEvent setDimension2(String dimension2) {
        this.event.setDimension2(dimension2);
        return this;
    }

    @Override
    public LoginLoginmethodSelectEvent setDimension3(String dimension3) {
        this.event.setDimension3(dimension3);
        return this;
    }


    public LoginLoginmethodSelectEvent(String providerName) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.LOGIN_LOGINMETHOD_SELECT, null, null, null, 0.0, null, null, null);
        // Provider name is stored under PROVIDER_NAME before the builder is kept. No count or time
        // value is set for this event.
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
