package tv.vlive.feature.playback.zentemex

import android.util.LruCache
import com.naver.zentemex.Media
import java.util.concurrent.TimeUnit

/**
 * The lock guards both maps together, so a key's media and its expiry stay in step.
 */
object MediaCache {
    private val cache = LruCache<String, Media>(100)

    private val expiryTimes = mutableMapOf<String, Long>()

    fun put(key: String, media: Media) {
        // The first unexpired entry wins, and later puts for the same key are dropped.
        if (getMedia(key) != null) {
            return
        }

        // When R() is false and z() is zero, no expiry can be derived, so the media isn't cached.
        if (!media.isLive && media.durationInMsec == 0L) {
            return
        }

        synchronized(this) {
            cache.put(key, media)
            val expiry =
                    if (media.isLive) Long.MAX_VALUE
                    else {
                        // Example: z() = 3,600,000 gives 4,320,000 ms (72 min), and z() = 600,000
                        // gives 720,000, which is raised to the 30-minute floor.
                        val videoExpiry = kotlin.math.max((media.durationInMsec * 1.2).toLong(), TimeUnit.MINUTES.toMillis(30))
                        System.currentTimeMillis() + videoExpiry
                    }
            expiryTimes[key] = expiry
        }
    }

    fun remove(key: String) {
        synchronized(this) {
            expiryTimes.remove(key)
            cache.remove(key)
        }
    }

    fun getCachedMedia(source: PlayerSource?): Media? {
        return source?.video?.generateCacheKey(source.parameters.preview)?.let {
            getMedia(it)
        }
    }

    fun getMedia(key: String): Media? {
        synchronized(this) {
            val expiry = expiryTimes[key] ?: return null
            // An expiry equal to the current time still counts as valid. Expired entries are
            // removed on read.
            if (expiry >= System.currentTimeMillis()) {
                return cache.get(key)
            }
            expiryTimes.remove(key)
            cache.remove(key)
            return null
        }
    }

    fun clear() {
        synchronized(this) {
            expiryTimes.clear()
            cache.evictAll()
        }
    }
}
