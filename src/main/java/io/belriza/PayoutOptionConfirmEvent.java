/*
 * Builds a PAYOUT_OPTION_CONFIRM event tagged with a category and a provider. Both constructors
 * store the two names as CATEGORY_NAME and PROVIDER_NAME dimensions. The second also records a
 * count, and setCount can set one later. Setters, build and validate share one builder, and
 * setters return this for chaining.
 */
package io.belriza;

public class PayoutOptionConfirmEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    /**
     * Uses the one-argument builder constructor and sets no count.
     */
    public PayoutOptionConfirmEvent (String categoryName, String providerName) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.PAYOUT_OPTION_CONFIRM);
        builder.putDimension(ParameterKey.CATEGORY_NAME, categoryName);
        builder.putDimension(ParameterKey.PROVIDER_NAME, providerName);
        event = builder;
    }

    public PayoutOptionConfirmEvent (String categoryName, String providerName, double count) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.PAYOUT_OPTION_CONFIRM, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.CATEGORY_NAME, categoryName);
        builder.putDimension(ParameterKey.PROVIDER_NAME, providerName);
        // The count is set with Unit.COUNT, so unlike the timed login events no unit is taken from
        // the caller.
        builder.setValue(count, Unit.COUNT);
        event = builder;
    }

    @Override
    public PayoutOptionConfirmEvent setDimension1(String dimension1) {
        event.setDimension1(dimension1);
        return this;
    }

    @Override
    public PayoutOptionConfirmEvent setDimension2(String dimension2) {
        event.setDimension2(dimension2);
        return this;
    }

    @Override
    public PayoutOptionConfirmEvent setDimension3(String dimension3) {
        event.setDimension3(dimension3);
        return this;
    }

    @Override
    public PublishableUserEvent build () {
        return event.build();
    }

    public PayoutOptionConfirmEvent setCount(double count) {
        event.setCount(count);
        return this;
    }

    @Override
    public void validate () throws InvalidFieldException {
        event.validate();
    }

}
