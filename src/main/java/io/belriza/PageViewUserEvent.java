/*
 * Builds a SESSION_DEEPLINK_HANDLED user event with session-id and URL dimensions, and a value of
 * zero.
 */
package io.belriza;

import java.util.Date;

public class PageViewUserEvent
implements PredefinedUserEvent {
    public final UserEventBuilderImpl event;

    /**
     * string becomes the SESSION_ID dimension and string2 the URL dimension. date is passed to the
     * builder as the event time.
     */
    public PageViewUserEvent(String string, String string2, Date date) {
        UserEventBuilderImpl userEventBuilderImpl;
        this.event = userEventBuilderImpl = new UserEventBuilderImpl(UserEvent.SESSION_DEEPLINK_HANDLED, null, null, null, 0.0, null, null, date);
        userEventBuilderImpl.putDimension(ParameterKey.SESSION_ID, string);
        userEventBuilderImpl.putDimension(ParameterKey.URL, string2);
    }

    @Override
    public PublishableUserEvent build() {
        return this.event.build();
    }

    /**
     * Validation is handed to the builder.
     */
    @Override
    public void validate() throws InvalidFieldException {
        this.event.validate();
    }
}
