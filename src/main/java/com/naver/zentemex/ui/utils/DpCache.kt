package com.naver.zentemex.ui.utils

import androidx.collection.LruCache

object DpCache {
    private const val MAX_CACHE_SIZE = 1024 * 100

    /**
     * Each entry counts as one, so up to 102,400 dp values are kept.
     */
    private val cache = LruCache<Float, Float>(MAX_CACHE_SIZE)

    @Synchronized
    fun clear() {
        cache.evictAll()
    }

    @Synchronized
    fun getCached(key: Float): Float? = cache[key]

    @Synchronized
    fun put(key: Float, value: Float) {
        // The first value stored for a key wins, and later puts never overwrite it.
        if (getCached(key) == null) {
            cache.put(key, value)
        }
    }
}
