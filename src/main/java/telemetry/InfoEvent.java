/*
 * LogEvent fixed at INFO level that reports its type as "info".
 */
package telemetry;

import androidx.annotation.NonNull;

public class InfoEvent extends LogEvent {
  public InfoEvent(@NonNull String identifier) {
    super(identifier, LogLevel.INFO);
  }

  @Override
  public String getType() {
    return "info";
  }
}
