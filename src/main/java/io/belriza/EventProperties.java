package io.belriza;

/**
 * Level of a log message; messages below the builder's level are dropped.
 */
public enum EventProperties {
    /**
     * Ordered from least to most severe.
     */
    DEBUG,
    INFO,
    WARN,
    ERROR
}
