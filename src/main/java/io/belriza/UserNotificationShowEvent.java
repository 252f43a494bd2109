package io.belriza;

/**
 * The user sees a push notification.
 * <p>
 * Sent when a push notification is shown.
 */
public class UserNotificationShowEvent implements HasCustomDimensions {

    /**
     * Shared builder; the setters and build act on it directly.
     */
    private final UserEventBuilderImpl event;

    @Override
    public UserNotificationShowEvent setDimension1(String value) {
        event.setDimension1(value);
        return this;
    }

    @Override
    public UserNotificationShowEvent setDimension2(String value) {
        event.setDimension2(value);
        return this;
    }

    @Override
    public UserNotificationShowEvent setDimension3(String value) {
        event.setDimension3(value);
        return this;
    }

    /**
     * Instantiate {@link UserNotificationShowEvent}
     *
     * @param elementName name of the shown notification.
     * @param elementId   identifier of the shown notification.
     */
    public UserNotificationShowEvent(String elementName, String elementId) {
        // Only the event details are passed; the nulls and 0.0 leave optional fields unset for a
        // notification show.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.USER_NOTIFICATION_SHOW, null, null, null, 0.0D, null, null, null);
        // Notification name and id go in as dimensions under fixed parameter keys.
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
