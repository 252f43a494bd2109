package io.belriza;

/**
 * The user clicks on a specific card widget.
 */
public class UserCardClickEvent implements HasCustomDimensions {

    /**
     * Every setter and build call delegates to this one builder, so dimensions set after
     * construction still reach the built event.
     */
    private final UserEventBuilderImpl event;

    @Override
    public UserCardClickEvent setDimension1(String value) {
        event.setDimension1(value);
        return this;
    }

    @Override
    public UserCardClickEvent setDimension2(String value) {
        event.setDimension2(value);
        return this;
    }

    @Override
    public UserCardClickEvent setDimension3(String value) {
        event.setDimension3(value);
        return this;
    }

    /**
     * Instantiate {@link UserCardClickEvent}
     *
     * @param elementName of the clicked card. For example, "my_tasks".
     * @param elementId   identifier of the card clicked on. For example, "mytasks1".
     */
    public UserCardClickEvent(String elementName, String elementId) {
        // The nulls and 0.0 leave all optional fields of the builder unset; the card is described
        // only by the two dimensions added next.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_CARD_CLICK, null, null, null, 0.0D, null, null, null);
        // Element name and id go in as dimensions under fixed keys, not as builder fields, so
        // validate and build see them like any other dimension.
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
