package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.utils.MediaUtils
import io.reactivex.Single
import com.naver.zentemex.utils.createSingleStreamSets

class UriSourceLoader : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is UriSource) {
            return Loader.unsupportedOperationError()
        }

        // Null protection stays null instead of becoming an empty list.
        val protections = source.contentProtection?.let { listOf(it) }
        val stream = MediaUtils.run {
            if (source.audioOnly) {
                // The stream's live flag follows lowLatency, not the source's live flag; the two
                // are set independently.
                createAudioStream(source.url, isLive = source.lowLatency, protections = protections)
            } else {
                createVideoStream(
                    uri = source.url,
                    resolution = source.getResolution(),
                    isLive = source.lowLatency,
                    protections = protections
                )
            }
        }

        // id also serves as category; timeMachine holds only for live sources.
        return Media(
            streams = createSingleStreamSets(stream),
            isLive = source.isLive(),
            meta = MediaMeta(
                id = source.id,
                category = source.id,
                title = source.title,
                description = source.description,
                timeMachine = source.isLive() && source.timeMachine
            ),
            resource = MediaResource(
                poster = source.coverUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
            ),
            dimension = source.getDimension(),
            initialPosition = source.getInitialPosition()
        ).run {
            when {
                // Live media must load its manifest before it is emitted; VOD is emitted as built.
                isLive -> loadManifest(this)
                else -> Single.just(this)
            }
        }
    }

}
