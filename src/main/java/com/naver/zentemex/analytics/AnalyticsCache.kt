package com.naver.zentemex.analytics

import androidx.collection.LruCache

/**
 * Analytics QOE Log 전송을 위한 추가 정보를 관리하기 위한 캐시.
 */
object AnalyticsCache : LruCache<String, AnalyticsCache.Item>(1000) {
    /**
     * Per-key state that later QoE log sends read and update. The fields are mutable, so callers
     * change the cached instance in place.
     */
    data class Item(
        var isPcSent: Boolean = false,
        var qoeLogOrder: Int = 0,
        var qoeMediaLogOrder: Int = 0
    )

    /**
     * Builds a fresh default Item on a miss, so get() never returns null for a key. An evicted key
     * comes back with zeroed counters and isPcSent false.
     */
    public override fun create(key: String): Item? {
        return Item()
    }
}
