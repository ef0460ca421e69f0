package com.naver.zentemex

import com.naver.zentemex.api.playinfo.dash.MPDUtil
import com.naver.zentemex.api.requestVodPlayApi3
import com.naver.zentemex.api.requestVodPlayInfo
import com.naver.zentemex.player.ErrorCode
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.create
import com.naver.zentemex.player.toSingle
import com.naver.zentemex.utils.Footprint
import io.reactivex.Single
import com.naver.zentemex.api.playinfo.dash.loadMedia

class VodSourceLoader @JvmOverloads constructor(
    private val inKeyLoader: InKeyLoader? = null
) : Loader {

    @Suppress("TYPE_INFERENCE_EXPECTED_TYPE_MISMATCH")
    override fun load(source: Source, param: Loader.Parameter): Single<Media> {
        // Any other Source type is rejected, since the PlayInfo request needs VodSource fields.
        val vodSource = source as? VodSource
            ?: return Loader.invalidParameterError()

        val inKey = vodSource.inKey
        // Without inKey the PlayInfo request cannot be made. It is fetched through inKeyLoader
        // when one was given, otherwise loading fails.
        if (inKey == null) {
            if (inKeyLoader == null) {
                return Loader.invalidParameterError("Need `inKey`")
            } else {
                Footprint.getPlaybackStartFootprint().start("`inKey`")
                return inKeyLoader.load(vodSource)
                    .flatMap {
                        Footprint.getPlaybackStartFootprint().complete("`inKey`")
                        // Loads again with the source returned by inKeyLoader. If that source
                        // still has no inKey, the loader runs again.
                        load(it, param)
                    }
                    .doOnError { e -> (e as? ZenteMexException ?: ErrorCode.Player.Load.loadFailed.create(cause = e)).toSingle() }
            }

        }
        // This footprint is started for both API versions but completed only on the version 3
        // path. Version 2 completes "PlayInfo" instead.
        Footprint.getPlaybackStartFootprint().start("PlayInfoV3")

        val videoId = vodSource.id
        val serviceId = vodSource.serviceId
        val adInfo = vodSource.adInformation
        val adTagUrl = vodSource.adTagUrl
        val trackingData = vodSource.trackingData
        val preview = vodSource.isPreview
        val apiStage = vodSource.apiStage

        // Version 3 returns an MPD that MPDUtil turns into Media. Any other version value uses the
        // PlayInfo response.
        return if (vodSource.version == 3) {
            return requestVodPlayApi3(
                videoId,
                inKey,
                serviceId,
                adInformation = adInfo,
                adTagUrl = adTagUrl,
                trackingData = trackingData,
                isPreview = preview,
                aeds = vodSource.aeds,
                region = vodSource.region,
                glad = vodSource.glad,
                apiStage = apiStage
            ).doOnSuccess { Footprint.getPlaybackStartFootprint().complete("PlayInfoV3") }
                .flatMap { mpd ->
                    loadMedia(mpd, apiStage, vodSource.region)
                }
        } else {
            // The initial position from getInitialPosition is passed only here. The version 3 path
            // does not use it.
            requestVodPlayInfo(
                videoId,
                inKey,
                serviceId,
                adInformation = adInfo,
                adTagUrl = adTagUrl,
                trackingData = trackingData,
                isPreview = preview,
                aeds = vodSource.aeds,
                region = vodSource.region,
                glad = vodSource.glad,
                apiStage = apiStage
            ).doOnSuccess { Footprint.getPlaybackStartFootprint().complete("PlayInfo") }
                .flatMap { playInfo ->
                    // prepare media
                    loadMedia(
                        playInfo,
                        vodSource.initialPosition,
                        apiStage,
                        vodSource.region
                    )
                }
        }
    }
}
