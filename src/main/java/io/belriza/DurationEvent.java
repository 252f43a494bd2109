/*
 * A JSON event that carries an optional duration in milliseconds.
 */
package io.belriza;

public class DurationEvent extends JsonEvent {
  public final long durationMillis;

  public DurationEvent(long durationMillis, LogEntry evt) {
    super(evt);
    this.durationMillis = durationMillis;
  }

  public DurationEvent(LogEntry logEntry) {
    super(logEntry);
    // -1 marks that no duration was given.
    durationMillis = -1;
  }

  public long getDurationMillis() {
    return durationMillis;
  }
}
