/*
 * Builds a PAYOUT_OPTION_CLICK event tagged with a category and a provider. Both constructors
 * store the two names as CATEGORY_NAME and PROVIDER_NAME dimensions. The second also records a
 * count, and setCount can set one later. Setters, build and validate share one builder, and
 * setters return this for chaining.
 */
package io.belriza;

public class PayoutOptionClickEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    /**
     * Uses the one-argument builder constructor and sets no count.
     */
    public PayoutOptionClickEvent (String categoryName, String providerName) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.PAYOUT_OPTION_CLICK);
        builder.putDimension(ParameterKey.CATEGORY_NAME, categoryName);
        builder.putDimension(ParameterKey.PROVIDER_NAME, providerName);
        event = builder;
    }

    public PayoutOptionClickEvent (String categoryName, String providerName, double count) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.PAYOUT_OPTION_CLICK, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.CATEGORY_NAME, categoryName);
        builder.putDimension(ParameterKey.PROVIDER_NAME, providerName);
        // The count is set with Unit.COUNT, so unlike the timed login events no unit is taken from
        // the caller.
        builder.setValue(count, Unit.COUNT);
        event = builder;
    }

    @Override
    public PayoutOptionClickEvent setDimension1(String dimension1) {
        event.setDimension1(dimension1);
        return this;
    }

    @Override
    public PayoutOptionClickEvent setDimension2(String dimension2) {
        event.setDimension2(dimension2);
        return this;
    }

    @Override
    public PayoutOptionClickEvent setDimension3(String dimension3) {
        event.setDimension3(dimension3);
        return this;
    }

    @Override
    public PublishableUserEvent build () {
        return event.build();
    }

    public PayoutOptionClickEvent setCount(double count) {
        event.setCount(count);
        return this;
    }

    @Override
    public void validate () throws InvalidFieldException {
        event.validate();
    }

}
