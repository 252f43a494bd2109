package io.belriza;

/**
 * Unit of a published metric.
 */
public enum MetricUnit {
    /**
     * COUNT is for plain counts; MILLISECONDS is for durations.
     */
    COUNT,
    MILLISECONDS
}
