package com.naver.zentemex

import com.google.gson.JsonSyntaxException
import com.naver.zentemex.api.audioplatform.AudioCloud2
import com.naver.zentemex.api.audioplatform.loadMedia
import com.naver.zentemex.api.requestAudioHistoryPositionMs
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ErrorCode
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.create
import com.naver.zentemex.player.toSingle
import com.naver.zentemex.utils.Footprint
import com.naver.zentemex.utils.HmacUri
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AudioTokenSourceLoader : Loader {

    companion object {
        private const val TAG = "AudioTokenSourceLoader"
    }

    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        if (source !is AudioTokenSource) return Loader.invalidParameterError()

        // Any parse failure is returned as an error Single rather than thrown.
        // ZenteMexException is passed through unchanged, JSON syntax errors map to
        // SYNTAX_ERROR, and anything else maps to Load.FAILED.
        val manifest = try {
            AudioCloud2.parseToken(source.token)
                    ?: return ErrorCode.Api.INVALID_RESPONSE.create("'AudioManifest2' must not be null.").toSingle()
        } catch (exception: Exception) {
            return if (exception is ZenteMexException) {
                exception.toSingle()
            } else {
                (if (exception is JsonSyntaxException) ErrorCode.Io.Text.SYNTAX_ERROR else ErrorCode.Player.Load.FAILED)
                        .create(cause = exception).toSingle()
            }
        }
        val info = manifest.audioInfo
                ?: return ErrorCode.Api.INVALID_RESPONSE.create("'AudioInfo' must not be null.").toSingle()

        // analyticsParam 에 가공한 오디오 정보 셋팅
        val stgUrl = source.analyticsParam?.stgValue ?: ""
        val extValue = source.analyticsParam?.extraValue ?: ""
        val contentId = info.cpContentId ?: ""
        val contentProvider = info.cpNo?.toString() ?: ""
        val region = info.region ?: ""
        val skipPlayHistory = source.analyticsParam?.isSkipPlayHistory ?: false
        // analyticsParam is replaced in place. Missing values become empty strings, and
        // isSkipPlayHistory defaults to false.
        source.analyticsParam = AudioAnalyticsParam(extValue, stgUrl, contentId, contentProvider, region, skipPlayHistory)

        val endPoint: HmacUri = if (source.apiStage == MediaApi.Stage.DEVELOPMENT) devUri else realUri

        // A synced position is fetched only when syncing is requested and no initial position was
        // given.
        val initialPositionSingle = if (source.playHistoryParams?.startBySyncPosition == true && source.initialPosition <= 0) {
            requestAudioHistoryPositionMs(endPoint.uri, endPoint.hmac, source.playHistoryParams!!.contentsId, source.playHistoryParams?.playHistoryId)
                    .subscribeOn(Schedulers.io())
        } else {
            Single.just(source.initialPosition)
        }
        Footprint.global.start("`AudioTokenSource` to `Media`")
        return initialPositionSingle.map { initialPositionMs ->
            Logger.error(TAG, "load : manifest = $manifest initialPositionMs = $initialPositionMs")
            // Negative positions are clamped to 0. For example, a value of -1 starts playback at
            // 0.
            loadMedia(manifest, source, endPoint, initialPositionMs.coerceAtLeast(0))
        }
    }

}
