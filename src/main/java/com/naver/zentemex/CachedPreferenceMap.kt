package com.naver.zentemex

import android.util.LruCache
import com.naver.zentemex.utils.SimpleMap

/**
 * A read-through LRU in front of baseMap. Every write goes to both, so the cache never holds a
 * value that baseMap lacks.
 */
class CachedPreferenceMap(private val baseMap: SimpleMap<String, String>,
                          maxSize: Int = 20) : SimpleMap<String, String> {
    private val cache: LruCache<String, String> = LruCache(maxSize)

    override fun putAll(map: SimpleMap<String, String>) {
        super.putAll(map)
    }

    override fun toPairs(): List<Pair<String, String>> {
        return baseMap.toPairs()
    }

    /**
     * On a miss, the value is read from baseMap and cached. Keys that are absent from baseMap are
     * not cached, so they are looked up again on every call.
     */
    override fun get(key: String): String? {
        return cache.get(key)
                ?: baseMap.get(key)?.also { cache.put(key, it) }
    }

    override fun clear() {
        cache.evictAll()
        baseMap.clear()
    }

    override fun set(key: String, value: String?) {
        // A null value removes the key from the cache so that a stale value cannot be served after
        // baseMap drops it.
        if (value == null) {
            cache.remove(key)
        } else {
            cache.put(key, value)
        }
        baseMap.set(key, value)
    }
}
