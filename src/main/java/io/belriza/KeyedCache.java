package io.belriza;

/**
 * Base of the SDK's keyed caches: entry finds the entry for a key (adding one when create is set),
 * trim trims the cache back to its size.
 */
public abstract class KeyedCache<K, E> {
    /**
     * Passing create as true asks for an entry to be added when the key has none.
     */
    public abstract E entry(K key, boolean create);

    /**
     * Brings the cache back within its size.
     */
    public abstract void trim();
}
