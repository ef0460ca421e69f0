package com.naver.zentemex

import android.net.Uri
import io.reactivex.Single

class StreamSourceLoader : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        // Any other source type yields the loader's unsupported-operation error instead of a
        // media.
        if (source !is StreamSource) {
            return Loader.unsupportedOperationError()
        }

        val initialPosition = source.initialPosition

        val streams = source.mediaStreamSets.toMutableList()
        val dimension = source.dimension

        // Time machine is reported only when the source is also live; a non-live source with
        // isTimeMachine set gets false.
        val mediaMeta = MediaMeta(
            id = source.id,
            contentId = source.id,
            title = source.title,
            description = source.description,
            isTimeMachine = source.isLive && source.isTimeMachine
        )

        // A null or empty cover URL becomes null rather than an empty Uri.
        val resource = MediaResource(
            coverImage = if (source.coverUrl.isNullOrEmpty()) null else Uri.parse(source.coverUrl)
        )

        return Single.just(
            Media(
                streamSets = streams,
                isLive = source.isLive,
                meta = mediaMeta,
                resource = resource,
                dimension = dimension,
                initialPositionMs = initialPosition
            )
        )
    }

}
