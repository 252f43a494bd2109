/*
 * Holds the builder for a LOGIN_PROCESS_START event, which takes no constructor arguments and
 * carries no value. The dimension setters, build and validate all forward to that one builder, and
 * the setters return this so calls chain.
 */
package io.belriza;

/**
 * Marks the start of a login process.
 */
public class LoginProcessStartEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    @Override
    public LoginProcessStartEvent setDimension1(String dimension1) {
        this.event.setDimension1(dimension1);
        return this;
    }

    @Override
    public LoginProcessStartEvent setDimension2(String dimension2) {
        this.event.setDimension2(dimension2);
        return this;
    }

    @Override
    public LoginProcessStartEvent setDimension3(String dimension3) {
        this.event.setDimension3(dimension3);
        return this;
    }


    public LoginProcessStartEvent() {
        // Built with the eight-argument form, passing null for the other fields and 0.0 for the
        // double one.
        this.event = new UserEventBuilderImpl(UserEvent.LOGIN_PROCESS_START, null, null, null, 0.0, null, null, null);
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
