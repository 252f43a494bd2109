/*
 * Builds a SESSION_APP_UPDATE user event that carries the session id and previous app version code
 * as dimensions, with ttfxDurationMs as its value in milliseconds; build and validate delegate to
 * that builder.
 */
package io.belriza;

import java.util.Date;

public class SessionUserEvent implements PredefinedUserEvent {
    public final UserEventBuilderImpl event;

    public SessionUserEvent(String sessionId, String previousAppVersionCode,
                            double ttfxDurationMs, Date occurredAt) {
        // The 0D value set here is replaced by setValue below, so that call must stay after
        // construction.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(
                UserEvent.SESSION_APP_UPDATE, null, null, null,
                0D, null, null, occurredAt
        );
        builder.putDimension(ParameterKey.SESSION_ID, sessionId);
        builder.putDimension(ParameterKey.PREVIOUS_APP_VERSION_CODE, previousAppVersionCode);
        builder.setValue(ttfxDurationMs, Unit.MILLISECONDS);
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
