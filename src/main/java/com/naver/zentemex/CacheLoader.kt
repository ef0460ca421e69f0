package com.naver.zentemex

import android.util.LruCache
import io.reactivex.Single

/**
 * Caches loaded Media by source id in a process-wide LRU that holds 50 entries and is shared by
 * every instance.
 */
open class CacheLoader(private val baseLoader: Loader) : Loader {
    companion object {
        private var cache = LruCache<String, Media>(50)

        fun clearCache() {
            cache.evictAll()
        }

        fun setCache(cache: LruCache<String, Media>) {
            Companion.cache = cache
        }
    }

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        // When the cache is disallowed, it is neither read nor written.
        if (!param.allowCache) {
            return baseLoader.load(source, param)
        }
        val media = cache.get(source.id)
        if (media != null) {
            return Single.just(media)
        }
        // allowCache is set to false for the inner loader so that a nested CacheLoader does not
        // cache the same media twice. Only successful loads are stored.
        return baseLoader.load(source, param.copy(allowCache = false))
                .doOnSuccess {
                    cache.put(source.id, it)
                }
    }
}
