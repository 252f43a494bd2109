package io.belriza.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.belriza.PublishableUserEvent;
import io.belriza.QueuedEvent;

import java.util.UUID;

/**
 * Represents a stored user event.
 * <p>
 * This data class extends the {@link QueuedEvent} class and holds
 * information about a user event, including the timestamp, event ID,
 * and the publishable user event.
 * </p>
 * <p>
 * It overrides the {@link Object#equals} and {@link Object#hashCode} methods to
 * compare and hash based on the event's properties.
 * </p>
 */
public final class StoredUserEvent extends QueuedEvent {
  public StoredUserEvent(final long timestampMillis, final UUID eventId, final PublishableUserEvent event) {
    super(timestampMillis, eventId, event);
    // The superclass constructor runs before these null checks, so it sees the arguments
    // unchecked.
    Intrinsics.checkNotNullParameter(eventId, "eventId");
    Intrinsics.checkNotNullParameter(event, "event");
  }

  // Default-argument constructor: bit 0 of the mask selects the default timestamp of -1.
  public StoredUserEvent(long timestampMillis, final UUID eventId, final PublishableUserEvent event,
      int mask, final DefaultConstructorMarker marker) {
    // For example, a mask of 1 ignores timestampMillis and stores -1; with a mask of 0 the given
    // timestamp is kept.
    this((mask & 1) != 0 ? -1L : timestampMillis, eventId, event);
  }

  /**
   * There is no identity shortcut; two objects are equal when their timestamp, event id and event
   * are all equal.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof StoredUserEvent)) return false;

    StoredUserEvent that = (StoredUserEvent) o;

    return getTimestampMillis() == that.getTimestampMillis()
        && Intrinsics.areEqual(getEventId(), that.getEventId())
        && Intrinsics.areEqual(getEvent(), that.getEvent());
  }

  @Override
  public int hashCode() {
    // Combines the same three values that equals compares, keeping hashing consistent with
    // equality.
    int result = Long.hashCode(getTimestampMillis());
    result = 31 * result + getEventId().hashCode();
    result = 31 * result + getEvent().hashCode();
    return result;
  }
}
