/*
 * Event for the start of verification that records the method under ParameterKey.METHOD.
 * setDimension1 to setDimension3 write custom values into the same builder and return this for
 * chaining. build and validate pass through to that builder.
 */
package io.belriza;

/**
 * Пользователь начал процесс верификации
 */
public class VerificationProcessStartEvent implements HasCustomDimensions {
    /**
     * Created in the constructor and mutated by each setter, so build reflects every chained call.
     */
    private final UserEventBuilderImpl event;

    @Override
    public VerificationProcessStartEvent setDimension1(String dimension) {
        event.setDimension1(dimension);
        return this;
    }

    @Override
    public VerificationProcessStartEvent setDimension2(String dimension) {
        event.setDimension2(dimension);
        return this;
    }

    @Override
    public VerificationProcessStartEvent setDimension3(String dimension) {
        event.setDimension3(dimension);
        return this;
    }

    /**
     * Конструктор события
     * @param method Способ верификации.
     */
    public VerificationProcessStartEvent(String method) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.VERIFICATION_PROCESS_START, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.METHOD, method);
        event = builder;
    }

    @Override
    public PublishableUserEvent build() {
        return event.build();
    }

    @Override
    public void validate() throws InvalidFieldException {
        this.event.validate();
    }
}
