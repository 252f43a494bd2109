/*
 * Order matters: getExecutor maps by ordinal, so reordering these constants changes which pool
 * each type gets.
 */
package telemetry;

public enum ExecutorType {
  NETWORK,
  IO,
  MAIN
}
