package io.belriza;

/**
 * Receives the outcome of an asynchronous operation once: a value or an error.
 */
public interface Promise<T> {
    /**
     * Called at most once, and only if reject was not called.
     */
    void resolve(T value);

    void reject(Throwable error);
}
