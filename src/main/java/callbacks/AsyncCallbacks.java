package callbacks;

/**
 * Holds the listener type for asynchronous results.
 */
public interface AsyncCallbacks<T> {

  /**
   * Listener that is handed a {@link Result}.
   *
   * @param <T> the type parameter of the result
   */
  interface Listener<T> {
    /**
     * Called once the result is ready.
     */
    void onComplete(com.google.android.gms.tasks.Task<T> task);
  }
}
