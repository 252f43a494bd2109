/*
 * Predefined session event that carries a session id dimension and a duration value at the given
 * timestamp; build and validate delegate to the inner builder.
 */
package io.belriza;

import java.util.Date;

public class SessionDurationEvent implements PredefinedUserEvent {
    public final UserEventBuilderImpl event;

    public SessionDurationEvent(String sessionId, double durationMs, Date timestamp) {
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.SESSION_APP_OPEN, null, null, null, 0.0, null, null, timestamp);
        builder.putDimension(ParameterKey.SESSION_ID, sessionId);
        // The value unit is milliseconds, so a 2.5-second session is passed as 2500.0.
        builder.setValue(durationMs, Unit.MILLISECONDS);
        event = builder;
    }

    @Override
    public PublishableUserEvent build() {
        return event.build();
    }

    @Override
    public void validate() throws InvalidFieldException {
        this.event.validate();
    }
}
