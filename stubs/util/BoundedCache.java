// Stand-in for Glide's LruCache: keeps at most maxSize entries, dropping the least recently used.
package util;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedCache {
    private final long maxSize;
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(100, 0.75f, true);

    public BoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        Object previous = entries.put(key, value);
        // Counts entries, not per-item sizes, and has no eviction callback, unlike Glide's
        // LruCache.
        while (entries.size() > maxSize) {
            Map.Entry<Object, Object> eldest = entries.entrySet().iterator().next();
            entries.remove(eldest.getKey());
        }
        return previous;
    }
}
