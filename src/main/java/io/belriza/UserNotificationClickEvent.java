package io.belriza;

/**
 * The user clicks on push notification.
 * <p>
 * Sent when the user clicks on the push notification.
 */
public class UserNotificationClickEvent implements HasCustomDimensions {

    /**
     * Shared builder; setters return this so calls can be chained before build.
     */
    private final UserEventBuilderImpl event;

    @Override
    public UserNotificationClickEvent setDimension1(String value) {
        event.setDimension1(value);
        return this;
    }

    @Override
    public UserNotificationClickEvent setDimension2(String value) {
        event.setDimension2(value);
        return this;
    }

    @Override
    public UserNotificationClickEvent setDimension3(String value) {
        event.setDimension3(value);
        return this;
    }

    /**
     * Instantiate {@link UserNotificationClickEvent}
     *
     * @param elementName name of the clicked notification.
     * @param elementId   identifier of the clicked notification.
     */
    public UserNotificationClickEvent(String elementName, String elementId) {
        // Notification click events carry only their details plus the name and id dimensions; the
        // other builder fields stay null and the value 0.0.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_NOTIFICATION_CLICK, null, null, null, 0.0D, null, null, null);
        // The notification is identified by these two dimensions, not by builder fields.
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
