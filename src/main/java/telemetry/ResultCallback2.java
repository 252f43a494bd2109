package telemetry;

/**
 * Callback observer for a task.
 *
 * @param <T> is the returning type of a success event
 */
public interface ResultCallback2<T> {

    /**
     * Called when the task has successfully finished.
     *
     * @param result is the actual result of the computation
     */
     void onSuccess(T result);

    /**
     * Called when an Exception occurs while processing the task.
     *
     * @param error is the actual {@link Exception} which occurred
     */
     void onError(Exception error);

}
