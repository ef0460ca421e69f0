/*
 * Turns a parsed AudioManifest2 and the caller's AudioTokenSource into a playable Media. loadMedia
 * only spreads manifest and source fields into mediaOf. mediaOf derives the stream URI, bitrate,
 * quality and DRM protections from the manifest. It hangs analytics and optional play-history
 * endpoints off the same HmacUri base and key. Missing or unparsable response parts raise
 * ZenteMexException with INVALID_RESPONSE.
 */
@file:JvmName("AudioCloud2Kt")

package com.naver.zentemex.api.audioplatform

import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.AudioTokenSource
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.Media
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.api.headerOf
import com.naver.zentemex.player.ErrorCode
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.create
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.appendQueryParam
import com.naver.zentemex.utils.encryptUri
import com.naver.zentemex.utils.toUriFromString
import com.naver.zentemex.utils.createSingleStreamSets

/**
 * Used when the stream URI has no kbps query parameter.
 */
private const val DEFAULT_AUDIO_BITRATE = 96

@Throws(ZenteMexException::class)
fun AudioManifest2.loadMedia(
    source: AudioTokenSource,
    hmacUri: HmacUri,
    initialPositionMs: Long = 0L
) = mediaOf(
    audioInfo,
    ail,
    source.id,
    source.title,
    source.description,
    source.coverUrl,
    source.playHistoryParams,
    source.analyticsParam,
    hmacUri,
    source.partnerKey,
    source.serviceId,
    initialPositionMs,
    source.apiStage
)

@Throws(ZenteMexException::class)
private fun mediaOf(
    audioInfo: AudioInfo2?,
    ail: AudioInfraLog2?,
    id: String,
    title: String?,
    description: String?,
    coverUrl: String?,
    playHistoryParams: AudioPlayHistoryParams?,
    audioAnalyticsParam: AudioAnalyticsParam?,
    hmacUri: HmacUri,
    partnerKey: String?,
    serviceId: Int?,
    initialPositionMs: Long,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE
): Media {
    val info = audioInfo
        ?: throw ErrorCode.Api.INVALID_RESPONSE.create("'AudioInfo' must not be null.")
    // A missing url, or a null result from parsing or encryptUri, both end in INVALID_RESPONSE;
    // the stream URI is encrypted with the same HMAC key as the API details.
    val uri = info.url?.toUriFromString()
        ?.run { encryptUri(hmacUri.hmac) }
        ?: throw ErrorCode.Api.INVALID_RESPONSE.create("Failed to parse 'uri'.")
    // For "...?kbps=128" this gives 128 and without the parameter 96; a non-numeric value throws
    // NumberFormatException rather than ZenteMexException.
    val kbps = uri.getQueryParameter("kbps")?.toInt() ?: DEFAULT_AUDIO_BITRATE
    // An infra-log quality takes precedence; otherwise the bitrate text is used, e.g. "96".
    val quality = ail?.q ?: kbps.toString()
    val protections = mutableListOf<ContentProtection>()
    val drmInfo = info.drmInfo

    // drmType is compared case-insensitively with each scheme; Widevine gets only the license URL,
    // NCG also gets the license token, and any other type leaves protections empty.
    drmInfo?.let { drm ->
        when {
            drm.drmType.equals(ProtectionSystem.WIDEVINE.scheme, true) -> protections.add(
                ContentProtection(ProtectionSystem.WIDEVINE, drm.licenseUrl)
            )
            drm.drmType.equals(ProtectionSystem.NCG.scheme, true) -> protections.add(
                ContentProtection(ProtectionSystem.NCG, drm.licenseUrl, drm.licenseToken)
            )
        }
    }

    // Attached only to the three analytics details, not to the play-history ones.
    val partnerHeaders = headerOf(partnerKey)

    // create detail
    val detailOf: (String) -> MediaApi.Detail = { path ->
        MediaApi.Detail(
            hmacUri.uri.buildUpon()
                .appendEncodedPath(path).build(),
            key = hmacUri.hmac,
            param = audioAnalyticsParam?.toMap(),
            headers = partnerHeaders
        )
    }

    val details = hashMapOf(
        "AudioMediaApi@PlayCount" to detailOf("audioplogapiapp/pc"),
        "AudioMediaApi@PlayTime" to detailOf("audioplogapiapp/quality.html"),
        "AudioMediaApi@Event" to detailOf("audioplogapiapp/playlog")
    )

    // Both play-history details share path and body and differ only by the empty-valued marker
    // "record" or "position"; playHistoryId is appended only when non-empty.
    if (playHistoryParams != null) {
        details["AudioMediaApi@PlayHistoryRecord"] = MediaApi.Detail(
            hmacUri.uri.buildUpon()
                .appendEncodedPath("audiopPlayHistory/users/me/logs/play-history")
                .apply {
                    appendQueryParam("record", "")
                    if (!playHistoryParams.playHistoryId.isNullOrEmpty()) {
                        appendQueryParameter(
                            "playHistoryId",
                            playHistoryParams.playHistoryId
                        )
                    }
                }
                .build(),
            key = hmacUri.hmac,
            param = playHistoryParams.toRecordBodyMap()
        )

        details["AudioMediaApi@PlayHistoryPosition"] = MediaApi.Detail(
            hmacUri.uri.buildUpon()
                .appendEncodedPath("audiopPlayHistory/users/me/logs/play-history")
                .apply {
                    appendQueryParam("position", "")
                    if (!playHistoryParams.playHistoryId.isNullOrEmpty()) {
                        appendQueryParameter(
                            "playHistoryId",
                            playHistoryParams.playHistoryId
                        )
                    }
                }
                .build(),
            key = hmacUri.hmac,
            param = playHistoryParams.toRecordBodyMap()
        )
    }

    // Duration falls back to 0 without an infra log; serviceId prefers the source, then ail.sid,
    // then 0; an empty coverUrl yields no cover URI.
    return Media.MediaBuilder()
        .setInitialPositionMs(initialPositionMs)
        .replaceStreamSets(
            createSingleStreamSets(
                MediaStream(
                    uri,
                    AudioTrack(id, kbps, quality = quality),
                    protections = protections
                )
            )
        )
        .setDurationInMsec(ail?.du ?: 0)
        .setMeta(MediaMeta(id, title = title, description = description, serviceId = serviceId
            ?: ail?.sid ?: 0, sourceName = AudioCloud2.NAME))
        .setResource(MediaResource(coverUrl?.takeIf { it.isNotEmpty() }?.toUriFromString()))
        .setApi(MediaApi(stage = apiStage, details = details))
        .build()
}
