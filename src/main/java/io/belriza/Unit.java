package io.belriza;

/**
 * Unit of an event's value; SECONDS are stored as MILLISECONDS.
 */
public enum Unit {
    COUNT,
    SECONDS,
    MILLISECONDS
}
