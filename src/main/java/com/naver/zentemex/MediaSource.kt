package com.naver.zentemex

import io.reactivex.Single

/**
 * A source that already holds its [media], so loading it needs no request.
 */
class MediaSource(val media: Media) : Source(
    media.meta.id,
    title = media.meta.title,
    description = media.meta.description
)

class MediaSourceLoader : Loader {
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is MediaSource) {
            return Loader.unsupportedOperationError()
        }
        return Single.just(source.media)
    }
}
