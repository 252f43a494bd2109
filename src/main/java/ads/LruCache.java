/*
 * Creates cache entries on demand and keeps at most maxSize of them, dropping the least recently
 * accessed first.
 */
package ads;

import io.belriza.KeyedCache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K, V> extends KeyedCache<K, CacheEntry<K, V>> { //evicts the least-recently-used

    /**
     * Access order (the true flag) moves each get or put to the tail, so iteration starts at the
     * eldest entry.
     */
    public final LinkedHashMap<K, CacheEntry<K, V>> entries = new LinkedHashMap<>(0, 0.75f, true);
    public int maxSize = 10;

    @Override
    public final CacheEntry<K, V> entry(K key, boolean mutate) {
        CacheEntry<K, V> entry = entries.get(key);
        if (entry == null && mutate) {
            entry = new CacheEntry<>(key);
            entries.put(key, entry);
            trim();
        }
        return entry;
    }

    @Override
    public final void trim() {
        // Example: 12 entries with maxSize 10 gives overflow 2, so the two least recently accessed
        // entries are removed.
        int overflow = entries.size() - maxSize;

        if (overflow > 0) {
            Iterator<Map.Entry<K, CacheEntry<K, V>>> iterator =
                entries.entrySet().iterator();

            while (overflow > 0 && iterator.hasNext()) {
                iterator.next();
                iterator.remove();
                overflow--;
            }
        }
    }
}
