package telemetry;

/** Makes the executors the SDK runs its work on. */
public interface ExecutorFactory {
}
