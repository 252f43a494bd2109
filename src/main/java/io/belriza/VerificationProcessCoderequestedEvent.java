/*
 * Event for a requested verification code, holding the verification method under
 * ParameterKey.METHOD. The three dimension setters write extra values into the same builder and
 * return this. build turns the accumulated state into a publishable event, and validate reports
 * bad fields.
 */
package io.belriza;

/**
 * Пользователь запросил код верификации
 */
public class VerificationProcessCoderequestedEvent implements HasCustomDimensions {
    /**
     * Created once in the constructor and mutated by each setter, so all chained calls share one
     * state.
     */
    private final UserEventBuilderImpl event;

    @Override
    public VerificationProcessCoderequestedEvent setDimension1(String dimension) {
        event.setDimension1(dimension);
        return this;
    }

    @Override
    public VerificationProcessCoderequestedEvent setDimension2(String dimension) {
        event.setDimension2(dimension);
        return this;
    }

    @Override
    public VerificationProcessCoderequestedEvent setDimension3(String dimension) {
        event.setDimension3(dimension);
        return this;
    }

    /**
     * Конструктор события
     * @param method Способ верификации.
     */
    public VerificationProcessCoderequestedEvent(String method) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.VERIFICATION_PROCESS_CODEREQUESTED, null, null, null, 0.0, null, null, null);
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
