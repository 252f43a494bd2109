/*
 * Builds a PROGRESSION_QUEST_START event from a quest name and id. No value is set, so the event
 * carries only those two dimensions and up to three custom ones. Every method forwards to the one
 * builder made in the constructor, and dimension setters return this for chaining.
 */
package io.belriza;

public class ProgressionQuestStartEvent implements HasCustomDimensions {

    private final UserEventBuilderImpl event;

    @Override
    public ProgressionQuestStartEvent setDimension1(String dimension1) {
        this.event.setDimension1(dimension1);
        return this;
    }

    @Override
    public ProgressionQuestStartEvent setDimension2(String dimension2) {
        this.event.setDimension2(dimension2);
        return this;
    }

    @Override
    public ProgressionQuestStartEvent setDimension3(String dimension3) {
        this.event.setDimension3(dimension3);
        return this;
    }


    public ProgressionQuestStartEvent(String questName, String questId) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.PROGRESSION_QUEST_START, null, null, null, 0.0, null, null, null);
        // The quest name and id are stored under the same ELEMENT_NAME and ELEMENT_ID keys that
        // the level events use.
        builder.putDimension(ParameterKey.ELEMENT_NAME, questName);
        builder.putDimension(ParameterKey.ELEMENT_ID, questId);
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
