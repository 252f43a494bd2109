package io.belriza;

/**
 * The user sees a modal screen or system popup in the game.
 * <p>
 * When the user scrolls the dialog on the screen, {@code user:dialog:show} event occurs again with the same parameters.
 * <p>
 * If you integrate the {@code user:dialog:show} event, ensure distinguishing it from individual {@code user:screen:show}/{@code user:dialog:show}/{@code user:card:show} events related to the specific dialog by using
 * the UI element tracking guide.
 */
public class UserDialogShowEvent implements HasCustomDimensions {

    /**
     * The one builder owned by this wrapper; setters mutate it in place and return this for
     * chaining.
     */
    private final UserEventBuilderImpl event;

    @Override
    public UserDialogShowEvent setDimension1(String value) {
        event.setDimension1(value);
        return this;
    }

    @Override
    public UserDialogShowEvent setDimension2(String value) {
        event.setDimension2(value);
        return this;
    }

    @Override
    public UserDialogShowEvent setDimension3(String value) {
        event.setDimension3(value);
        return this;
    }

    /**
     * Instantiate {@link UserDialogShowEvent}
     *
     * @param elementName name of the shown dialog.
     * @param elementId   identifier of the shown dialog.
     */
    public UserDialogShowEvent(String elementName, String elementId) {
        // Only the event details identify this as a dialog show; the null and 0.0 arguments leave
        // the optional builder fields empty.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_DIALOG_SHOW, null, null, null, 0.0D, null, null, null);
        // Name and id become dimensions, which keeps the dialog distinct from screen or card show
        // events that share the same builder shape.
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
