package com.naver.zentemex

import io.reactivex.Single

/**
 * Plays only part of [source]: from [startMs] to [endMs] (Long.MIN_VALUE: to the end).
 */
class ClippingSource @JvmOverloads constructor(
    val source: Source,
    val startMs: Long,
    val endMs: Long = Long.MIN_VALUE
) : Source(
    source.id,
    source.url,
    source.data,
    source.extras,
    source.title,
    source.description,
    source.coverUrl
)

/**
 * Loads the wrapped source with [baseLoader] and marks the media with the clip range.
 */
class ClippingSourceLoader(private val baseLoader: Loader) : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is ClippingSource) {
            return Loader.unsupportedOperationError()
        }
        return baseLoader.load(source.source, param).map { media ->
            media.toBuilder().setClip(Clip(source.startMs, source.endMs)).build()
        }
    }
}

/**
 * Loads the wrapped source with [baseLoader] and passes the media through [filter].
 */
class MediaOverrideSource(val source: Source, val filter: (Media) -> Media) : Source(
    source.id,
    source.url,
    source.data,
    source.extras,
    source.title,
    source.description,
    source.coverUrl
)

class MediaOverrideSourceLoader(private val baseLoader: Loader) : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is MediaOverrideSource) {
            return Loader.unsupportedOperationError()
        }
        return baseLoader.load(source.source, param).map(source.filter)
    }
}
