/*
 * A log event fixed at ERROR level, whose type reads as "error".
 */
package telemetry;

import androidx.annotation.NonNull;

public class ErrorEvent extends LogEvent {
  public ErrorEvent(@NonNull String identifier) {
    super(identifier, LogLevel.ERROR);
  }

  @Override
  public String getType() {
    return "error";
  }
}
