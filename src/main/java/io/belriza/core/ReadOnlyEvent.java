package io.belriza.core;

/**
 * A future whose outcome, once settled, stays as it is; a failed one can only be replaced.
 */
public interface ReadOnlyEvent {
}
