/*
 * Builds a SESSION_APP_OPEN user event with a session-id dimension, and its value set to the given
 * duration in milliseconds.
 */
package io.belriza;

import java.util.Date;

public class TimingUserEvent implements PredefinedUserEvent {
  public final UserEventBuilderImpl event;

  public TimingUserEvent(String sessionId, double millis, Date happenedAt) {
    event = new UserEventBuilderImpl(UserEvent.SESSION_APP_OPEN, null, null, null, 0, null, null, happenedAt);
    event.putDimension(ParameterKey.SESSION_ID, sessionId);
    // This replaces the 0 value passed to the builder above with millis and the MILLISECONDS unit.
    event.setValue(millis, Unit.MILLISECONDS);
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
