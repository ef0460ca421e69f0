package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose
import android.net.Uri
import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.AudioSource
import com.naver.zentemex.Media
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.api.audioplatform.AudioMediaApiKey.KEY_AUDIO_EVENT_API
import com.naver.zentemex.api.audioplatform.AudioMediaApiKey.KEY_AUDIO_HISTORY_POSITION_API
import com.naver.zentemex.api.audioplatform.AudioMediaApiKey.KEY_AUDIO_HISTORY_RECORD_API
import com.naver.zentemex.api.audioplatform.AudioMediaApiKey.KEY_AUDIO_PLAY_COUNT_API
import com.naver.zentemex.api.audioplatform.AudioMediaApiKey.KEY_AUDIO_PLAY_TIME_API
import com.naver.zentemex.api.headerOf
import com.naver.zentemex.player.ErrorCode
import com.naver.zentemex.player.create
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.appendQueryParam
import com.naver.zentemex.utils.encryptUri
import com.naver.zentemex.utils.secondsToMillisInt
import com.naver.zentemex.utils.toUriFromString
import com.naver.zentemex.utils.createStreamSet

/**
 * Unlike the other fields, ail has no default, so callers must always supply it.
 */
class AudioInfo @JvmOverloads constructor(
        @Expose val hlsManifest: ContentUri? = null,
        @Expose val progressive: Progressive? = null,
        @Expose val drm: AudioDrm? = null,
        @Expose val ail: AudioInfraLog

)

/**
 * Fallback bitrate used when the stream URI carries no "kbps" query parameter.
 */
private const val DEFAULT_AUDIO_BITRATE = 96

/**
 * Copies the descriptive fields of the source into a Media built from this AudioInfo; the position
 * defaults to the start.
 */
internal fun AudioInfo.loadMedia(source: AudioSource, hmacUri: HmacUri, initialPositionMs: Long = 0): Media {
    return mediaOf(
        audioInfo = this,
        id = source.id,
        title = source.title,
        description = source.description,
        coverUrl = source.coverUrl,
        playHistoryParams = source.playHistoryParams,
        audioAnalyticsParam = source.analyticsParam,
        hmacUri = hmacUri,
        serviceId = source.serviceId,
        partnerKey = source.partnerKey,
        initialPositionMs = initialPositionMs,
        apiStage = source.apiStage
    )
}

private fun mediaOf(
        audioInfo: AudioInfo,
        id: String?,
        title: String?,
        description: String?,
        coverUrl: String?,
        playHistoryParams: AudioPlayHistoryParams?,
        audioAnalyticsParam: AudioAnalyticsParam?,
        hmacUri: HmacUri,
        serviceId: Int?,
        partnerKey: String?,
        initialPositionMs: Long,
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE
): Media {
    // When an HLS manifest exists it becomes stream set 0 and progressive is an optional extra set
    // 1. Without HLS, the progressive URL fills set 0 instead. With neither, INVALID_SOURCE is
    // thrown.
    var progressive: Uri? = null
    var hls: Uri? = null
    if (audioInfo.hlsManifest?.url != null) {
        if (audioInfo.progressive?.url != null) {
            progressive = encryptUri(toUriFromString(audioInfo.progressive.url), hmacUri.hmac)
        }
        hls = encryptUri(toUriFromString(audioInfo.hlsManifest.url), hmacUri.hmac)
    } else {
        if (audioInfo.progressive?.url != null) {
            hls = encryptUri(toUriFromString(audioInfo.progressive.url), hmacUri.hmac)
        } else {
            throw ErrorCode.Api.INVALID_SOURCE.create("Invalid Audio Source info")
        }
    }

    // Read from whichever URI ended up in hls. A non-numeric "kbps" value makes toInt throw rather
    // than fall back to the default.
    val bitrate: Int = hls.getQueryParameter("kbps")?.toInt() ?: DEFAULT_AUDIO_BITRATE
    // The infra log quality wins; otherwise the bitrate text is used, e.g. "96".
    val quality = audioInfo.ail.q ?: bitrate.toString()

    val builder = Media.MediaBuilder()
    val defaultHeader = headerOf(partnerKey)
    // Each call builds a separate Detail under the hmac base URI, sharing the analytics body, the
    // hmac and the partner-key header.
    val invokeDetail = { path: String ->
        MediaApi.Detail(
            url = hmacUri.uri.buildUpon().appendEncodedPath(path).build(),
            body = audioAnalyticsParam?.toMap(),
            hmac = hmacUri.hmac,
            headers = defaultHeader
        )
    }
    return builder.apply {
        setInitialPositionMs(initialPositionMs)
        addStreamSets(createStreamSet(0,
                                                 listOf(MediaStream(hls,
                                                                    AudioTrack(id = id,
                                                                               bitrate = secondsToMillisInt(
                                                                                       bitrate),
                                                                               quality = quality)))))
        // A missing duration is stored as 0.
        setDurationInMsec(audioInfo.ail.du ?: 0L)
        setMeta(MediaMeta(
                sourceId = id,
                title = title,
                description = description,
                serviceId = serviceId ?: audioInfo.ail.sid,
                playType = "com.naver.audio2"
        ))
        // An empty cover URL is treated like null, so no poster is set.
        setResource(MediaResource(poster = coverUrl?.takeIf { it.isNotEmpty() }?.let { it.toUriFromString() }))
        setDimension(MediaDimension.defaultDimension())

        val audioApiMap = mutableMapOf<String, MediaApi.Detail>(
            KEY_AUDIO_PLAY_COUNT_API to invokeDetail("audioplogapiapp/pc"),
            KEY_AUDIO_PLAY_TIME_API to invokeDetail("audioplogapiapp/quality.html"),
            KEY_AUDIO_EVENT_API to invokeDetail("audioplogapiapp/playlog")
        )
        // History endpoints are registered only when history params exist. Both use the same path
        // and body and differ only by the "record" or "position" query flag. They carry no
        // partner-key header.
        playHistoryParams?.let {
            audioApiMap[KEY_AUDIO_HISTORY_RECORD_API] = MediaApi.Detail(
                url = hmacUri.uri.buildUpon()
                    .appendEncodedPath("audiopPlayHistory/users/me/logs/play-history")
                    .appendQueryParam("record", "")
                    .apply { if (!it.playHistoryId.isNullOrEmpty()) appendQueryParameter("playHistoryId", it.playHistoryId) }
                    .build(),
                body = it.toRecordBodyMap(),
                hmac = hmacUri.hmac
            )
            audioApiMap[KEY_AUDIO_HISTORY_POSITION_API] = MediaApi.Detail(
                url = hmacUri.uri.buildUpon()
                    .appendEncodedPath("audiopPlayHistory/users/me/logs/play-history")
                    .appendQueryParam("position", "")
                    .apply { if (!it.playHistoryId.isNullOrEmpty()) appendQueryParameter("playHistoryId", it.playHistoryId) }
                    .build(),
                body = it.toRecordBodyMap(),
                hmac = hmacUri.hmac
            )
        }
        setApi(MediaApi(stage = apiStage, details = audioApiMap))

        // Added after set 0 so that HLS, when present, stays the primary stream set.
        progressive?.let {
            addStreamSets(createStreamSet(1,
                                                     listOf(MediaStream(it,
                                                                        AudioTrack(id = id,
                                                                                   bitrate = secondsToMillisInt(
                                                                                           bitrate),
                                                                                   quality = quality)))))
        }
    }.build()
}
