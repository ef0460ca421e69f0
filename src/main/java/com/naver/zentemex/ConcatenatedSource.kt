package com.naver.zentemex

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Sources played one after another as a single media.
 */
class ConcatenatedSource(val sources: List<Source>) : Source(sources.firstOrNull()?.id ?: "")

/**
 * Loads every source in order with [baseLoader]; the result is the first media carrying all of
 * them as its concatenated media, with their durations summed.
 */
class ConcatenatedSourceLoader(private val baseLoader: Loader) : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is ConcatenatedSource || source.sources.isEmpty()) {
            return Loader.unsupportedOperationError()
        }
        return Observable.fromIterable(source.sources)
            .concatMapSingle { baseLoader.load(it, param) }
            .toList()
            .map { mediaList ->
                mediaList.first().toBuilder()
                    .setConcatenatedMedia(mediaList)
                    .setDurationInMsec(mediaList.sumOf { it.durationInMsec })
                    .build()
            }
    }
}
