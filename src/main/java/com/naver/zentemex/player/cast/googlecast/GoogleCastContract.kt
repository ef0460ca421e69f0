package com.naver.zentemex.player.cast.googlecast

import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.TextTrack
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.toJson
import com.naver.zentemex.utils.MimeTypes
import com.naver.zentemex.utils.putNotEmpty
import com.naver.zentemex.utils.toUri
import org.json.JSONArray
import org.json.JSONObject

private const val EXTRA_CUSTOM_RECEIVER_DATA_KEY = "EXTRA_CUSTOM_RECEIVER_DATA"

/**
 * Construct a json of [MediaStreamSource] using zentemex Android SDK Contract.
 */
internal fun buildCastMediaJson(source: MediaStreamSource, selectedStream: MediaStream? = null): JSONObject? {
    val media = JSONObject()

    val uri = "zentemex://${if (source.isLive) "live" else "vod"}/${source.meta?.id}"
    media.put("uri", uri)
    media.put("live", source.isLive)
    media.put("ad", source.isAd)
    media.put("timeMachine", source.meta?.isTimeMachine == true)

    val multiTrack = !source.multiTrackUrlTemplate.isNullOrEmpty()

    // media stats
    val mediaInfo = source.meta
    if (mediaInfo != null) {
        mediaInfo.title?.let {
            media.put("name", it)
        }
        val stats = JSONObject()
        stats.putNotEmpty("id", mediaInfo.id)
        stats.putNotEmpty("contentId", mediaInfo.contentId)
        stats.putNotEmpty("videoId", mediaInfo.videoId)
        stats.putNotEmpty("transactionId", mediaInfo.transactionId)
        stats.put("serviceId", mediaInfo.serviceId)
        stats.putNotEmpty("serviceName", mediaInfo.serviceName)
        stats.putNotEmpty("providerName", mediaInfo.providerName)
        media.put("stats", stats)
    }

    source.resource?.coverImage?.let {
        media.put("coverImage", it.toString())
    }

    // put the stream set that contains the selected stream first
    val streamSets = if (multiTrack && selectedStream != null) {
        val defIndex = source.streamSets.indexOfFirst { streamSet ->
            streamSet.mediaStreams.any { it.id == selectedStream.id }
        }
        // An index of 0 means the set is already first and -1 means no set has the stream; both
        // keep the original order.
        if (defIndex > 0) {
            // Example: with sets [A, B, C] and the stream in C, the order becomes [C, A, B].
            listOf(source.streamSets[defIndex]) + source.streamSets.filterIndexed { index, _ -> index != defIndex }
        } else source.streamSets
    } else source.streamSets

    val group = streamSets.map { streamSet ->
        val streamGroup = JSONObject()

        val groupUri = "$uri/${streamSet.id}"
        streamGroup.put("uri", groupUri)

        streamGroup.put("name", streamSet.protocol.name)

        val representationType = when (streamSet.protocol) {
            MediaStreamProtocol.HLS -> "application/vnd.apple.mpegurl"
            MediaStreamProtocol.DASH -> "application/dash+xml"
            else -> {
                // For protocols other than HLS and DASH, the type comes from the first stream's
                // URI; with no streams or no match it falls back to application/octet-stream.
                streamSet.mediaStreams.firstOrNull()?.uri?.let {
                    MimeTypes.getMimeTypeFromUrl(it.toString())
                } ?: "application/octet-stream"
            }
        }
        streamGroup.put("representationType", representationType)
        val streams = JSONArray()

        streamSet.mediaStreams.forEach { stream ->
            val streamJson = JSONObject()

            val url = stream.uri.toString()
            // A stream with an empty URL gets a URI made from the group URI plus its id, e.g.
            // ".../setId/streamId".
            val streamUri = url.ifEmpty {
                groupUri.toUri().buildUpon()
                    .appendPath(stream.id)
                    .build()
                    .toString()
            }
            streamJson.put("uri", streamUri)
            streamJson.put("lowLatency", stream.isLowLatency)
            streamJson.put("bitrate", stream.track.bitrate)
            streamJson.putNotEmpty("displayName", stream.track.displayName)
            val format = when (stream.protocol) {
                MediaStreamProtocol.HLS -> "application/vnd.apple.mpegurl"
                MediaStreamProtocol.DASH -> "application/dash+xml"
                else -> MimeTypes.getMimeTypeFromUrl(stream.uri.toString())
            }
            streamJson.putNotEmpty("mimeType", format)
            val streamInfo = stream.track
            when (streamInfo) {
                is VideoTrack -> {
                    streamJson.put("width", streamInfo.width)
                    streamJson.put("height", streamInfo.height)
                    streamJson.put("frameRate", streamInfo.frameRate)
                    // The adaptive flag is only written when true; a missing key stands for false.
                    if (streamInfo.isAdaptive) {
                        streamJson.put("adaptive", true)
                    }
                }
                is AudioTrack -> {
                    streamJson.putNotEmpty("language", streamInfo.language)
                    streamJson.put("channelCount", streamInfo.channelCount)
                    streamJson.put("sampleRate", streamInfo.sampleRate)
                }
                is TextTrack -> {
                    streamJson.putNotEmpty("language", streamInfo.language)
                }
            }

            val contentsProtection = JSONArray()
            stream.contentProtections?.forEach { mediaContentProtection ->
                when (mediaContentProtection.protectionSystem) {
                    // A protection entry with no system is dropped, as is any system not listed
                    // below.
                    null -> null
                    ProtectionSystem.WIDEVINE,
                    ProtectionSystem.PLAYREADY -> {
                        val mediaProtection = mediaContentProtection.toJson()
                        mediaProtection.put("uri",
                            "${mediaContentProtection.protectionSystem?.scheme}://" +
                                    "${mediaContentProtection.protectionSystem?.systemId}")
                        mediaProtection
                    }
                    ProtectionSystem.SECURE_LIVE_GDA -> {
                        val mediaProtection = mediaContentProtection.toJson()
                        mediaProtection.put("uri",
                            "${mediaContentProtection.protectionSystem?.scheme}://" +
                                    "${mediaContentProtection.protectionSystem?.systemId}")

                        // Any failure while reading the key or the query parameter becomes null,
                        // so the entry is skipped rather than the build aborting.
                        val requestKey = runCatching {
                            val liveCloudKey = NativeSupport.getKey(ZenteMex.installedConfigurationOrThrow.context, 2)
                            liveCloudKey to stream.uri.getQueryParameter(liveCloudKey)
                        }.getOrNull()

                        // The GDA entry is added only when both the key name and its query value
                        // are present; otherwise it is left out entirely.
                        if (requestKey?.first != null && requestKey.second != null) {
                            mediaProtection.put("requestProperties", JSONObject().also {
                                it.put(requestKey.first, requestKey.second)
                            })
                            mediaProtection
                        } else null
                    }
                    ProtectionSystem.SECURE_LIVE_SMP -> {
                        val mediaProtection = mediaContentProtection.toJson()
                        mediaProtection.put("uri",
                            "${mediaContentProtection.protectionSystem?.scheme}://" +
                                    "${mediaContentProtection.protectionSystem?.systemId}")

                        // Unlike GDA, the SMP entry is kept even with no token, just without
                        // requestProperties.
                        mediaContentProtection.params?.let {
                            val securityToken = it["token"]

                            if (securityToken != null) {
                                mediaProtection.put("requestProperties", JSONObject().also {
                                    it.put("token", securityToken)
                                })
                            }
                        }
                        mediaProtection
                    }
                    else -> null
                }?.let {
                    contentsProtection.put(it)
                }
            }

            // Only the first query parameter goes into the URI, but every non-empty parameter is
            // copied into requestProperties.
            stream.secureParameters?.let { securedQueryParams ->
                securedQueryParams.entries.firstOrNull()?.let {
                    val mediaProtection = JSONObject()
                    mediaProtection.put("uri", "secure-param://00000000-0000-0000-0000-000000000010?${it.key}=${it.value}")

                    mediaProtection.put("requestProperties",
                        JSONObject().also { requestProperties ->
                            securedQueryParams.forEach { entry ->
                                requestProperties.putNotEmpty(entry.key, entry.value)
                            }
                        })
                    contentsProtection.put(mediaProtection)
                }
            }
            // The contentProtection key is left out when there are no entries, rather than sent as
            // an empty array.
            if (contentsProtection.length() > 0) {
                streamJson.put("contentProtection", contentsProtection)
            }
            streams.put(streamJson)
        }
        streamGroup.put("stream", streams)
        streamGroup
    }

    // A source with no stream sets yields null, so callers send no play info.
    if (group.isEmpty()) {
        return null
    }
    val streamGroup = JSONArray()
    group.forEach {
        streamGroup.put(it)
    }
    media.put("streamGroup", streamGroup)
    return media
}

/**
 * This replaces the builder's extras with a map holding only this entry.
 */
fun Media.MediaBuilder.setCustomReceiverData(data: JSONObject) = apply {
    setExtras(mapOf(
        EXTRA_CUSTOM_RECEIVER_DATA_KEY to data
    ))
}

fun Map<String, Any?>.getCustomReceiverData(): JSONObject? {
    // Returns null when the entry is missing or is not a JSONObject.
    return this[EXTRA_CUSTOM_RECEIVER_DATA_KEY] as? JSONObject
}

fun MediaStreamSource?.playInfoOf(): JSONObject? {
    if (this == null) {
        return null
    }
    return JSONObject().putPlayInfo(this)
}

fun JSONObject?.putPlayInfo(
    source: MediaStreamSource,
    selectedStream: MediaStream? = null
): JSONObject? {
    // When the source has no streams, the receiver object is returned unchanged, possibly null,
    // with no playInfo added.
    val playInfo = buildCastMediaJson(source, selectedStream)
    if (playInfo != null) {
        // A null receiver gets a new object only when there is play info to put in it.
        val custom = this ?: JSONObject()
        custom.put("playInfo", playInfo)
        custom.put("playInfoType", "MEDIA")
        return custom
    }
    return this
}
