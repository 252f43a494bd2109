/*
 * Pairs a publishable user event with a numeric timestamp, an id and the time it happened. All
 * four values are fixed when it is constructed.
 */
package io.belriza;

import java.util.Date;
import java.util.UUID;

abstract public class QueuedEvent {
  private final long timestampMillis;
  private final UUID eventId;
  private final PublishableUserEvent event;
  private final Date happenedAt;

  /**
   * Takes the happened-at time from the event via getHappenedAtOrNow, so event must be non-null
   * here.
   */
  public QueuedEvent(long timestampMillis, UUID eventId, PublishableUserEvent event) {
    this(timestampMillis, eventId, event, event.getHappenedAtOrNow());
  }

  /**
   * Stores each argument without checking or copying it, so the Date is shared with the caller.
   */
  public QueuedEvent(
      long timestampMillis,
      UUID eventId,
      PublishableUserEvent event,
      Date happenedAt
  ) {
    this.timestampMillis = timestampMillis;
    this.eventId = eventId;
    this.event = event;
    this.happenedAt = happenedAt;
  }

  public final PublishableUserEvent getEvent() {
    return this.event;
  }

  public final UUID getEventId() {
    return this.eventId;
  }

  public final Date getHappenedAt() {
    return this.happenedAt;
  }

  public final long getTimestampMillis() {
    return this.timestampMillis;
  }
}
