@file:JvmName("LoaderKt")

package com.naver.zentemex

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.exocompat.fetchHlsPlaylist
import com.naver.zentemex.player.exocompat.mediaOf
import com.naver.zentemex.utils.io
import io.reactivex.Single
import com.naver.zentemex.player.exocompat.fetchDashManifest
import com.naver.zentemex.utils.findStreamAndIndex

fun Source.loadDefault(param: Loader.Parameter = Loader.Parameter.DEFAULT): Single<Media> =
    ZenteMex.installedConfigurationOrThrow.mediaLoader.load(this, param)

/**
 * Concatenated media is returned unchanged; otherwise HLS is preferred over DASH when both
 * adaptive streams exist, and media with neither is returned as is.
 */
fun Media.loadManifest(): Single<Media> {
    // A null or empty concatenatedMedia list does not short-circuit; only a non-empty one skips
    // manifest loading.
    if (concatenatedMedia?.isNotEmpty() == true) {
        return Single.just(this)
    }
    return findStreamAndIndex(streamSets) { it.track.isAdaptive && it.protocol == MediaStreamProtocol.HLS }
        ?.run { loadHlsMasterPlaylist() }
        ?: findStreamAndIndex(streamSets) { it.track.isAdaptive && it.protocol == MediaStreamProtocol.DASH }
            ?.run { loadDashManifest() }
        ?: Single.just(this)
}

/**
 * Fetches the first adaptive HLS stream's master playlist and rebuilds the media from it, keeping
 * that stream's index in streamSets.
 */
fun Media.loadHlsMasterPlaylist(): Single<Media> {
    if (concatenatedMedia?.isNotEmpty() == true) {
        return Single.just(this)
    }
    return findStreamAndIndex(streamSets) { it.track.isAdaptive && it.protocol == MediaStreamProtocol.HLS }
        ?.let { (stream, index) ->
            val provider = if (!isAd && !isLive) meta.provider else null
            // A failed fetch or parse emits the original media instead of an error, so callers
            // never see a manifest failure.
            fetchHlsPlaylist(
                stream.uri, provider, manifestResource, stream.contentProtections
            ).map { (playlist, manifest) ->
                mediaOf(this, playlist, stream, index, manifest)
            }
                .onErrorReturnItem(this)
                .io()
        }
        ?: Single.just(this)
}

/**
 * Same flow as the HLS loader, for the first adaptive DASH stream.
 */
fun Media.loadDashManifest(): Single<Media> {
    if (concatenatedMedia?.isNotEmpty() == true) {
        return Single.just(this)
    }
    return findStreamAndIndex(streamSets) { it.track.isAdaptive && it.protocol == MediaStreamProtocol.DASH }
        ?.let { (stream, index) ->
            val provider = if (!isAd && !isLive) meta.provider else null
            fetchDashManifest(
                stream.uri, provider, manifestResource, stream.contentProtections
            ).map { (manifest, bytes) ->
                mediaOf(this, manifest, stream, index, bytes)
            }
                .onErrorReturnItem(this)
                .io()
        }
        ?: Single.just(this)
}
