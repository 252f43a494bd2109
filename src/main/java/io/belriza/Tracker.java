/*
 * A logger that can be closed, adds event tracking and user-id association, and flushes.
 */
package io.belriza;

import java.util.UUID;

public interface Tracker extends Logger, AutoCloseable {
  void flush();

  void trackEvent(TelemetryPayload event);

  void setUserId(String id);

  void associateIds(UUID idA, UUID idB);

  Logger getLogger();
}
