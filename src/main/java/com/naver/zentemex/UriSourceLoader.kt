package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.utils.createAudioStream
import com.naver.zentemex.utils.createVideoStream
import io.reactivex.Single
import com.naver.zentemex.utils.createSingleStreamSets

class UriSourceLoader : Loader {

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is UriSource) {
            return Loader.unsupportedOperationError()
        }

        // Null protection stays null instead of becoming an empty list.
        val protections = source.contentProtection?.let { listOf(it) }
        val stream = run {
            if (source.audioOnly) {
                // The stream's live flag follows lowLatency, not the source's live flag; the two
                // are set independently.
                createAudioStream(source.url, isLowLatency = source.lowLatency, contentProtections = protections)
            } else {
                createVideoStream(
                    url = source.url,
                    resolution = source.resolution,
                    isLowLatency = source.lowLatency,
                    contentProtections = protections
                )
            }
        }

        // id also serves as category; timeMachine holds only for live sources.
        return Media(
            streamSets = createSingleStreamSets(stream),
            isLive = source.isLive,
            meta = MediaMeta(
                id = source.id,
                category = source.id,
                title = source.title,
                description = source.description,
                isTimeMachine = source.isLive && source.timeMachine
            ),
            resource = MediaResource(
                coverImage = source.coverUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
            ),
            dimension = source.dimension,
            initialPositionMs = source.initialPosition
        ).run {
            when {
                // Live media must load its manifest before it is emitted; VOD is emitted as built.
                isLive -> loadManifest()
                else -> Single.just(this)
            }
        }
    }

}
