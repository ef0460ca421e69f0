package com.navercorp.nelo2.android.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small in-memory cache whose entries expire a fixed time after they were put; when full, the
 * oldest entry is dropped.
 */
public class ExpiredMemoryCache<K, V> {

    private final long expireMillis;
    private final long maxSize;
    private final LinkedHashMap<K, Entry<V>> map = new LinkedHashMap<>();

    private static final class Entry<V> {
        final V value;
        final long expiresAt;

        Entry(V value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    public ExpiredMemoryCache(long expireMillis, long maxSize) {
        this.expireMillis = expireMillis;
        this.maxSize = maxSize;
    }

    /** The value, or null when absent or expired. */
    public synchronized V get(K key) {
        Entry<V> entry = map.get(key);
        if (entry == null) {
            return null;
        }
        if (System.currentTimeMillis() >= entry.expiresAt) {
            map.remove(key);
            return null;
        }
        return entry.value;
    }

    public synchronized void put(K key, V value) {
        map.remove(key);
        while (map.size() >= maxSize && !map.isEmpty()) {
            K oldest = map.keySet().iterator().next();
            map.remove(oldest);
        }
        map.put(key, new Entry<>(value, System.currentTimeMillis() + expireMillis));
    }
}
