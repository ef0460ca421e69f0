package com.naver.support.util;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * 간단한 이름기반 캐시 클래스.
 * A simple name based cache.
 *
 * @param <T> Cached type
 */
public final class Cache<T> {

    private static final int DEFAULT_CAPACITY = 25;

    private final Object lock = new Object();
    private final Queue<Holder<T>> pool = new LinkedList<>();
    private final Map<String, Holder<T>> entries = new HashMap<>();
    private final int maxPoolSize;
    private final long maxAgeMillis;

    public Cache(long maxAgeMillis) {
        this(DEFAULT_CAPACITY, maxAgeMillis);
    }

    public Cache(int maxPoolSize, long maxAgeMillis) {
        this.maxPoolSize = maxPoolSize;
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Reentrant: get calls this while already holding the same lock.
     */
    private void removeEntry(String key) {
        synchronized (lock) {
            Holder<T> holder = entries.remove(key);
            if (holder != null) {
                recycleHolder(holder);
            }
        }
    }

    public void put(String key, T item) {
        synchronized (lock) {
            Holder<T> obtainedHolder = obtainHolder(item);
            Holder<T> putted = entries.put(key, obtainedHolder);
            if (putted != null) {
                recycleHolder(putted);
            }
        }
    }

    @Nullable
    public T get(String key) {
        synchronized (lock) {
            Holder<T> holder = entries.get(key);
            if (holder == null) {
                return null;
            }
            long now = System.currentTimeMillis();
            // Entries expire lazily; only get checks age, so stale values stay in the map until
            // read, overwritten or cleared.
            if (now - holder.timestamp > maxAgeMillis) {
                removeEntry(key);
                return null;
            }
            return holder.value;
        }
    }

    public void clear() {
        synchronized (lock) {
            for (Holder<T> entry : entries.values()) {
                recycleHolder(entry);
            }
            entries.clear();
        }
    }

    /**
     * Holders are reused to avoid allocation; a reused holder gets a new timestamp.
     */
    private Holder<T> obtainHolder(T value) {
        if (!pool.isEmpty()) {
            Holder<T> holder = pool.poll();
            holder.value = value;
            holder.timestamp = System.currentTimeMillis();
            return holder;
        }
        return new Holder<>(value);
    }

    private void recycleHolder(Holder<T> holder) {
        // The pool is capped at maxPoolSize; surplus holders are dropped for the garbage
        // collector.
        if (pool.size() < maxPoolSize) {
            pool.add(holder);
        }
    }

    static class Holder<T> {
        T value;
        long timestamp;

        Holder(T value) {
            this.value = value;
            timestamp = System.currentTimeMillis();
        }
    }
}
