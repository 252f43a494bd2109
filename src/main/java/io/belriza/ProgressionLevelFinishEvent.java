/*
 * Builds a PROGRESSION_LEVEL_FINISH event for one level, named and identified by the constructor's
 * two arguments. It carries no value, only those two dimensions plus up to three custom ones. All
 * methods forward to the one builder, and the dimension setters return this so calls chain.
 */
package io.belriza;

public class ProgressionLevelFinishEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    @Override
    public ProgressionLevelFinishEvent setDimension1(String dimension1) {
        this.event.setDimension1(dimension1);
        return this;
    }

    @Override
    public ProgressionLevelFinishEvent setDimension2(String dimension2) {
        this.event.setDimension2(dimension2);
        return this;
    }

    @Override
    public ProgressionLevelFinishEvent setDimension3(String dimension3) {
        this.event.setDimension3(dimension3);
        return this;
    }


    public ProgressionLevelFinishEvent(String elementName, String elementId) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.PROGRESSION_LEVEL_FINISH, null, null, null, 0.0, null, null, null);
        // Name goes under ELEMENT_NAME and id under ELEMENT_ID. Both are set before the builder is
        // stored.
        builder.putDimension(ParameterKey.ELEMENT_NAME, elementName);
        builder.putDimension(ParameterKey.ELEMENT_ID, elementId);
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
