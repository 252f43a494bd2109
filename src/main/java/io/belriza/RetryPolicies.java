package io.belriza;

/**
 * The retry rules the SDK's requests use.
 */
public final class RetryPolicies {
    /**
     * Requests that need no special retry rules use this filter.
     */
    public static final ThrowableFilter DEFAULT = RetryableErrorChecker.DEFAULT;

    private RetryPolicies() {
    }
}
