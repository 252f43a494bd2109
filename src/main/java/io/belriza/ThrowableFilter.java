/*
 * Predicate over Throwables whose backoff defaults to zero seconds.
 */
package io.belriza;

public interface ThrowableFilter {
    boolean matches(Throwable error);

    default double getBackoffSeconds(Throwable error) {
        return 0;
    }
}
