package com.naver.vapp.shared.playback.zentemex

import android.util.LruCache
import com.naver.zentemex.Media
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import java.util.concurrent.TimeUnit

/**
 * Process-wide cache of resolved Media keyed by play-info cache key, holding at most 100 entries;
 * every entry also carries an absolute expiry time.
 */
object MediaCache {

    private val mediaCache = LruCache<String, Media>(100)
    private val expiryTimes = mutableMapOf<String, Long>()

    fun clear() {
        synchronized(this) {
            expiryTimes.clear()
            mediaCache.evictAll()
        }
    }

    fun getCachedMedia(source: PlayerSource<*>?) = source?.video?.generateCacheKey(source.preview)?.let {
        findMedia(it)
    }

    fun findMedia(playinfoCacheKey: String): Media? {
        synchronized(this) {
            // A key with no expiry time counts as absent even if the LRU still holds it, so expiry
            // is the source of truth.
            val expiryTime = expiryTimes[playinfoCacheKey] ?: return null
            // Expired entries are dropped from both maps here, so expiry is lazy and only happens
            // on lookup.
            if (expiryTime < System.currentTimeMillis()) {
                expiryTimes.remove(playinfoCacheKey)
                mediaCache.remove(playinfoCacheKey)
                return null
            }
            return mediaCache[playinfoCacheKey]
        }
    }

    fun putMedia(playinfoCacheKey: String, media: Media) {
        // An existing unexpired entry is kept, so a re-put never extends its expiry.
        findMedia(playinfoCacheKey)?.let {
            return
        }

        // A VOD with zero duration would expire immediately, so it is not stored.
        if (!media.isLive && media.durationInMsec == 0L) {
            return
        }

        synchronized(this) {
            mediaCache.put(playinfoCacheKey, media)
            expiryTimes[playinfoCacheKey] = if (media.isLive) {
                // live 상태는 진행중일 수도 있는 상황이니 만료 기간을 최대한으로 둡니다.
                Long.MAX_VALUE
            } else {
                val duration = media.durationInMsec
                // 길이가 긴 vod 컨텐츠의 경우 duration += 20 % 해서 여유값을 둡니다만 30분을 넘기지 않도록 합니다.
                val tolerance = TimeUnit.MINUTES.toMillis(30)
                // Expiry is now plus 120% of duration, capped at 30 minutes; for example, a
                // 10-minute VOD expires after 12 minutes and a 60-minute VOD after 30.
                System.currentTimeMillis() +
                    ((duration * 1.2).toLong().coerceAtMost(tolerance))
            }
        }
    }

    fun removeMedia(playinfoCacheKey: String) {
        synchronized(this) {
            expiryTimes.remove(playinfoCacheKey)
            mediaCache.remove(playinfoCacheKey)
        }
    }
}
