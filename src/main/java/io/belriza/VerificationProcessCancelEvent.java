/*
 * Verification-cancel event that records the verification method as its only fixed dimension.
 * setDimension1 to setDimension3 add custom values to the same builder and return this for
 * chaining. build and validate delegate to that builder.
 */
package io.belriza;

/**
 * Пользователь отменил процесс верификации
 */
public class VerificationProcessCancelEvent implements HasCustomDimensions {
    /**
     * One builder per event; setter calls made after construction still reach it, so a later build
     * includes them.
     */
    private final UserEventBuilderImpl event;

    @Override
    public VerificationProcessCancelEvent setDimension1(String dimension) {
        event.setDimension1(dimension);
        return this;
    }

    @Override
    public VerificationProcessCancelEvent setDimension2(String dimension) {
        event.setDimension2(dimension);
        return this;
    }

    @Override
    public VerificationProcessCancelEvent setDimension3(String dimension) {
        event.setDimension3(dimension);
        return this;
    }

    /**
     * Конструктор события
     * @param method Способ верификации.
     */
    public VerificationProcessCancelEvent(String method) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.VERIFICATION_PROCESS_CANCEL, null, null, null, 0.0, null, null, null);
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
