/*
 * Decides whether a failure should be retried. It checks the error's own type first and then walks
 * its cause chain.
 */
package io.belriza;

import io.belriza.core.NetworkShutdownException;
import org.json.JSONException;

public class RetryableErrorChecker implements ThrowableFilter {
    /**
     * Shared instance; the checker keeps no state.
     */
    public static final ThrowableFilter DEFAULT = new RetryableErrorChecker();

    @Override
    public boolean matches(Throwable error) {
        // The first matching type decides the result, so this order matters if one type extends
        // another.
        if (error instanceof HttpException) {
            return true;
        } else if (error instanceof NetworkShutdownException) {
            return true;
        } else if (error instanceof HttpRequestException) {
            return false;
        } else if (error instanceof JSONException) {
            return true;
        }

        // For example, a RuntimeException wrapping a JSONException returns true; a null error
        // throws NullPointerException here.
        Throwable cause = error.getCause();
        if (cause != null) {
            return matches(cause);
        }

        return false;
    }
}
