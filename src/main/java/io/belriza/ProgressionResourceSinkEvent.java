/*
 * Builds a PROGRESSION_RESOURCE_SINK event for one item, described by type, name and id. Both
 * constructors store these as ITEM_TYPE, ITEM_NAME and ITEM_ID dimensions. A count can come from
 * the four-argument constructor or later from setCount. All setters, build and validate use one
 * shared builder, and setters return this so calls chain.
 */
package io.belriza;

public class ProgressionResourceSinkEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    public ProgressionResourceSinkEvent (String itemType, String itemName, String itemId) {
        // The one-argument builder constructor is used and no count is set.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.PROGRESSION_RESOURCE_SINK);
        builder.putDimension(ParameterKey.ITEM_TYPE, itemType);
        builder.putDimension(ParameterKey.ITEM_NAME, itemName);
        builder.putDimension(ParameterKey.ITEM_ID, itemId);
        event = builder;
    }

    public ProgressionResourceSinkEvent (String itemType, String itemName, String itemId, double count) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.PROGRESSION_RESOURCE_SINK, null, null, null, 0.0, null, null, null);
        builder.putDimension(ParameterKey.ITEM_TYPE, itemType);
        builder.putDimension(ParameterKey.ITEM_NAME, itemName);
        builder.putDimension(ParameterKey.ITEM_ID, itemId);
        // Count is stored with Unit.COUNT after the three item dimensions.
        builder.setValue(count, Unit.COUNT);
        event = builder;
    }

    @Override
    public ProgressionResourceSinkEvent setDimension1(String dimension1) {
        event.setDimension1(dimension1);
        return this;
    }

    @Override
    public ProgressionResourceSinkEvent setDimension2(String dimension2) {
        event.setDimension2(dimension2);
        return this;
    }

    @Override
    public ProgressionResourceSinkEvent setDimension3(String dimension3) {
        event.setDimension3(dimension3);
        return this;
    }

    @Override
    public PublishableUserEvent build () {
        return event.build();
    }

    /**
     * Forwards to the builder's setCount, which is a different call from the setValue the
     * constructor uses.
     */
    public ProgressionResourceSinkEvent setCount(double count) {
        event.setCount(count);
        return this;
    }

    @Override
    public void validate () throws InvalidFieldException {
        event.validate();
    }

}
