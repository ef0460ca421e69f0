package com.naver.zentemex

import com.naver.zentemex.api.audioplatform.AudioCloud2
import com.naver.zentemex.api.audioplatform.AudioInfo
import com.naver.zentemex.api.audioplatform.DrmAudioPlayParams
import com.naver.zentemex.api.audioplatform.loadMedia
import com.naver.zentemex.api.headerOf
import com.naver.zentemex.api.requestAudioHistoryPositionMs
import com.naver.zentemex.api.requestAudioManifest
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ErrorCode
import com.naver.zentemex.player.create
import com.naver.zentemex.utils.Footprint
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.io
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Resolves an AudioSource into a Media, either through the token flow or the legacy manifest
 * request.
 */
class AudioSourceLoader : Loader {
    companion object {
        private const val TAG = "AudioSourceLoader"
    }

    @Deprecated("AudioCloud 2.0 \uc0ac\uc6a9.")
    @Suppress("DEPRECATION")
    private fun loadLegacy(source: AudioSource, param: Loader.Parameter): Single<Media> {
        val headers = headerOf(source.partnerKey)
        val endPoint: HmacUri = if (source.apiStage == MediaApi.Stage.DEVELOPMENT) devUri else realUri

        // The manifest result is paired with the source's initial position so that later steps
        // always receive an (AudioInfo, position) pair.
        return requestAudioManifest(source.id, endPoint.uri, endPoint.hmac, source.partnerKey, source.kbps, source.analyticsParam?.extraValue, headers)
            .map {
                it.result?.run {
                    this to source.initialPosition
                }
                    ?: throw ErrorCode.Api.INVALID_RESPONSE.create("'AudioInfo' must not be null. ${it.message}")
            }
            .subscribeOn(Schedulers.io())
            .let { targetSingle ->
                source.playHistoryParams?.let {
                    // A synced history position replaces the initial position only when the caller
                    // gave none (zero or negative). Otherwise the source's own position is kept.
                    if (it.startBySyncPosition && source.initialPosition <= 0) {
                        targetSingle.run {
                            // Both requests run on io, and zip waits for both. If either one
                            // fails, the whole load fails.
                            zipWith<Long, Pair<AudioInfo, Long>>(requestAudioHistoryPositionMs(endPoint.uri, endPoint.hmac, it.contentsId, it.playHistoryId).subscribeOn(Schedulers.io()),
                                    BiFunction { manifest, position -> manifest.first to position })
                        }
                    } else null
                } ?: targetSingle
            }
            .map {
                it.run {
                    Footprint.global.start("`AudioSource` to `Media`")
                    Logger.error(TAG, "load : audioInfo = $first initialPositionMs = $second")
                    // The Media is built from the manifest paired with whichever position was
                    // chosen, either the stored one or the synced one.
                    loadMedia(first, source, endPoint, second)
                }
            }
            .io()
            .doOnSuccess {
                Footprint.global.finish("'AudioSource' to Media")
            }

    }

    /**
     * This is only reached when cloudParams is non-null, so the !! cannot throw here.
     */
    private fun loadWithToken(source: AudioSource, param: Loader.Parameter): Single<Media> =
            source.cloudParams!!.let { params ->
                AudioCloud2.requestToken(source.id, params, source.cloudAuth, source.apiStage)
                    .flatMap {
                        // The fetched token is wrapped in an AudioTokenSource so that parsing and
                        // media building are shared with AudioTokenSourceLoader. The drmType is
                        // passed only for DrmAudioPlayParams.
                        val audioTokenSource = AudioTokenSource(source.id, source.partnerKey, it, source.title, source.description, source.coverUrl,
                                source.playHistoryParams, source.analyticsParam, source.apiStage, source.serviceId, (params as? DrmAudioPlayParams)?.drmType)
                        AudioTokenSourceLoader().load(audioTokenSource, param)
                    }
            }

    /**
     * Non-audio sources fail with an invalid-parameter error instead of throwing.
     */
    override fun load(source: Source, param: Loader.Parameter): Single<Media> = when (source) {
        is AudioSource -> {
            if (source.cloudParams != null) {
                loadWithToken(source, param)
            } else {
                loadLegacy(source, param)
            }
        }
        else -> Loader.invalidParameterError()
    }
}
