package io.belriza;

/**
 * The builder's attribution settings: the expiry rule of a stored answer, and how long a caller
 * waits for attribution.
 */
public class AttributionSettings extends ExpirationChecker {
    /**
     * How long a caller waits for attribution, in milliseconds: ten seconds by default.
     */
    public long timeoutMillis = 10_000L;
}
