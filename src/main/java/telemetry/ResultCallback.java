package telemetry;

/**
 * Callback type for a task result.
 *
 * @param <T> the result type
 */
public interface ResultCallback<T> {

}
