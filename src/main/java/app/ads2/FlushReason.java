/*
 * Reasons a queue flush happened, each with a fixed integer code.
 */
package app.ads2;

public enum FlushReason {
 NONE(0),
 STOPPED_QUEUE(1),
 MAX_COUNT_TIME_WINDOW(2),
 FORCED_OUT(3);

 public final int code;

 FlushReason(int code) {
  this.code = code;
 }
}
