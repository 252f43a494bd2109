package io.belriza;

/**
 * A registration that can be undone.
 */
public interface Subscription {
    void unsubscribe();
}
