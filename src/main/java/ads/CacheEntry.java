package ads;

/** One entry of a keyed cache: its key and the value stored for it. */
public final class CacheEntry<K, V> {
    public final K key;
    /**
     * Null until a value is stored; the key never changes.
     */
    public V value;

    public CacheEntry(K key) {
        this.key = key;
    }
}
