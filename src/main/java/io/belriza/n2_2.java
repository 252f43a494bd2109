package io.belriza;

/**
 * Base of the SDK's keyed caches: n finds the entry for a key (adding one when create is set), r
 * trims the cache back to its size.
 */
public abstract class n2_2<K, E> {
    public abstract E n(K key, boolean create);

    public abstract void r();
}
