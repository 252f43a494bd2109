/*
 * Wraps a SESSION_TRACKING_START user event tagged with the session id; build and validate
 * delegate to the wrapped builder.
 */
package io.belriza;

import java.util.Date;

public class SessionIdEvent implements PredefinedUserEvent {
    public final UserEventBuilderImpl event;

    public SessionIdEvent(String sessionId, Date time) {
        UserEventBuilderImpl event = new UserEventBuilderImpl(
                UserEvent.SESSION_TRACKING_START, null, null, null, 0, null, null, time
        );
        // Only the dimension is set here; unlike DurationEvent2, the event gets no value.
        event.putDimension(ParameterKey.SESSION_ID, sessionId);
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
