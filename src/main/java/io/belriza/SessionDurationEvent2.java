/*
 * Describes an app-load session duration as a predefined user event, with the session id as a
 * dimension and the duration as a millisecond value on one builder used by build and validate.
 */
package io.belriza;

import java.util.Date;

public class SessionDurationEvent2 implements PredefinedUserEvent {
    public final UserEventBuilderImpl event;

    public SessionDurationEvent2(String sessionId, double durationInMS, Date date) {
        UserEventBuilderImpl event = new UserEventBuilderImpl(UserEvent.SESSION_APP_LOAD, null, null, null, 0.0, null, null, date);
        event.putDimension(ParameterKey.SESSION_ID, sessionId);

        event.setValue(durationInMS, Unit.MILLISECONDS);
        this.event = event;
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
