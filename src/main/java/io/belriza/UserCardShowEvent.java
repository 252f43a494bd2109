package io.belriza;

/**
 * The user sees a card widget on the screen.
 * <p>
 * When the user scrolls the card on the screen, {@code user:card:show} event occurs again with the same parameters.
 * <p>
 * If you integrate the {@code user:card:show} event, ensure distinguishing it from individual {@code user:screen:show}/{@code user:dialog:show}/{@code user:card:show} events related to the specific card
 * by using the UI element tracking guide.
 */
public class UserCardShowEvent implements HasCustomDimensions {

    /**
     * All setters, build and validate go through this single builder, so the wrapper itself holds
     * no other state.
     */
    private final UserEventBuilderImpl event;

    @Override
    public UserCardShowEvent setDimension1(String value) {
        event.setDimension1(value);
        return this;
    }

    @Override
    public UserCardShowEvent setDimension2(String value) {
        event.setDimension2(value);
        return this;
    }

    @Override
    public UserCardShowEvent setDimension3(String value) {
        event.setDimension3(value);
        return this;
    }

    /**
     * Instantiate {@link UserCardShowEvent}
     *
     * @param elementName name of the shown card. For example, "my_tasks".
     * @param elementId   identifier of the shown card. For example, "mytasks1".
     */
    public UserCardShowEvent(String elementName, String elementId) {
        // Only the event details are passed; the remaining arguments stay null and the value stays
        // 0.0, so a repeated show on scroll builds an identical event when given the same name and
        // id.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_CARD_SHOW, null, null, null, 0.0D, null, null, null);
        // Name and id are stored as dimensions under their parameter keys, which is what lets
        // separate cards be told apart.
        builder.putDimension(ParameterKey.ELEMENT_NAME, elementName);
        builder.putDimension(ParameterKey.ELEMENT_ID, elementId);
        event = builder;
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
