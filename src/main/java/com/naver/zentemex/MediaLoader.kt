package com.naver.zentemex

import io.reactivex.Single

/**
 * Loads one media, for players that are handed a loader instead of a source.
 */
interface MediaLoader {
    fun getMedia(): Single<Media>
}

/**
 * Lets a [MediaLoader] stand where a [Loader] is expected: the source is ignored and the media
 * comes from the wrapped loader.
 */
class MediaLoaderLoader(private val mediaLoader: MediaLoader) : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> =
        mediaLoader.getMedia()
}
