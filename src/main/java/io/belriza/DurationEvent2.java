/*
 * Wraps a SESSION_APP_INSTALL user event carrying a session id dimension and a duration value;
 * build and validate delegate to the wrapped builder.
 */
package io.belriza;

import java.util.Date;

public class DurationEvent2 implements PredefinedUserEvent {
    public final UserEventBuilderImpl event;

    public DurationEvent2(String oid, double secondsOnScreen, Date time) {
        UserEventBuilderImpl event = new UserEventBuilderImpl(
                UserEvent.SESSION_APP_INSTALL, null, null, null, 0, null, null, time
        );
        event.putDimension(ParameterKey.SESSION_ID, oid);
        // Seconds become milliseconds: 2.5 seconds is stored as 2500.0.
        event.setValue(secondsOnScreen * 1000, Unit.MILLISECONDS);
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
