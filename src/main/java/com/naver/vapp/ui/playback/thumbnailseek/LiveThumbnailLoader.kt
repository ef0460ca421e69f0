package com.naver.vapp.ui.playback.thumbnailseek

import androidx.collection.LruCache
import com.naver.zentemex.LiveThumbnail

class LiveThumbnailLoader(private val liveThumbnail: LiveThumbnail) {
    private val cache = SimpleThumbnailCache()

    fun addThumbnail(second: Int, url: String) {
        cache.cacheThumbnail(second, url)
    }

    fun clearCache() {
        cache.clearAll()
    }

    fun getThumbnailUrl(positionSecond: Int, touchTimeSecond: Int, isPositive: Boolean): LiveThumbnailUrl {
        // A cached URL for the exact second is returned directly, with no new URL, so the player
        // is not asked again.
        with(cache[positionSecond] ?: "") {
            if (this.isNotEmpty()) {
                return LiveThumbnailUrl(this)
            }
        }

        // The search window runs backwards from the position when isPositive is true and forwards
        // otherwise, e.g. position 120 with touch time 10 gives 110..120 or 120..130.
        val rangeStart = if (isPositive) (positionSecond - touchTimeSecond) else positionSecond
        val rangeEnd = if (isPositive) positionSecond else (positionSecond + touchTimeSecond)

        var cachedThumbSecond: Int? = null
        // Positions are scanned in insertion order, so the earliest added second in the window
        // wins, not the nearest one.
        for (second in cache.positions) {
            if (second in rangeStart..rangeEnd) {
                cachedThumbSecond = second
                break
            }
        }

        val cachedUrl = cachedThumbSecond?.let {
            cache[it]
        } ?: ""

        return LiveThumbnailUrl(cachedUrl, liveThumbnail.formatTemplate(positionSecond))
    }

    inner class SimpleThumbnailCache : LruCache<Int, String>(100) {
        /**
         * This list is not trimmed when the LruCache evicts past 100 entries and can hold
         * duplicates, so a matched second may map to null and yield an empty cachedUrl.
         */
        val positions = ArrayList<Int>()

        fun cacheThumbnail(position: Int, url: String) {
            positions.add(position)
            put(position, url)
        }

        fun clearAll() {
            positions.clear()
            evictAll()
        }
    }

    data class LiveThumbnailUrl(
        val cachedUrl: String,
        val newUrl: String = ""
    )
}
