package com.naver.zentemex.api.playinfo

import android.net.Uri
import android.os.Build
import android.util.Base64
import com.google.gson.reflect.TypeToken
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaDimensionType
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaProjectionType
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaSprite
import com.naver.zentemex.MediaStereoMode
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.analytics.qoe.Policy
import com.naver.zentemex.analytics.qoe.Tracking
import com.naver.zentemex.analytics.trackings.TrackingEventType
import com.naver.zentemex.analytics.trackings.TrackingTriggerType
import com.naver.zentemex.api.API_GSON
import com.naver.zentemex.api.VodCloud
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.manifest.hls.HlsManifestParam
import com.naver.zentemex.manifest.hls.HlsMediaParam
import com.naver.zentemex.manifest.hls.MediaPlaylistStreamType
import com.naver.zentemex.manifest.hls.SegmentTemplate
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.upstream.createUriDataKeyGenerator
import com.naver.zentemex.security.toSecureHlsDownloadUri
import com.naver.zentemex.utils.LocaleCompat
import com.naver.zentemex.utils.buildAutoTrackId
import com.naver.zentemex.utils.currentRegion
import com.naver.zentemex.utils.isNullLiteral
import com.naver.zentemex.utils.parseTime
import com.naver.zentemex.utils.secondsToMillis
import com.naver.zentemex.utils.toUriFromString
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.naver.zentemex.utils.buildVideoTrackId
import com.naver.zentemex.utils.createStreamSet
import com.naver.zentemex.utils.dimensionSuffix
import com.naver.zentemex.utils.resolveResolution

private const val TAG = "PlayInfo"

private const val DEFAULT_360_DEGREE_DIMENSION_STRING = "360"

private const val API_PLAYCOUNT = "count"
private const val API_PLAYTIME = "playTime"
private const val API_PLAYQUAILTY = "playQuality"
private const val API_SHARE = "share"
private const val API_WATCHING = "watching"
private const val API_WAITING = "waiting"

/**
 * Returns the "adSystem" of the first entry in the JSON list, or null when the input is null, is
 * not a JSON list of string maps, or is empty. A parse error is caught by runCatching and gives
 * null.
 */
internal fun adSystemOf(adInfo: String?): String? =
    adInfo?.runCatching {
        API_GSON.fromJson<List<Map<String, String>>>(this, object : TypeToken<List<Map<String, String>>>() {}.type)
            ?.map { it["adSystem"] }?.firstOrNull()
    }?.getOrNull()

fun createAudioNormalizeParam(feature: ExternalFeature?): AudioNormalizeParams? {
    if (feature == null) return null
    if (!feature.enable) return null
    val data = feature.data
    val gain = try {
        data?.let {
            // Only a contentEncoding of "base64" (any case) uses standard Base64. Every other
            // value, null included, is decoded as URL-safe Base64. A decoding failure is logged
            // and leaves the gain null.
            if (feature.contentEncoding.equals("base64", true)) Base64.decode(it, Base64.DEFAULT)
            else Base64.decode(it, Base64.URL_SAFE)
        }
    } catch (e: Exception) {
        Logger.warn("Loudness", "Loudness Metadata Error", e)
        null
    }
    // "gaudio" is STRICT only when gain data decoded, and falls back to CLIENT otherwise. An
    // unknown or missing mode means NONE.
    val mode = when (feature.properties?.mode?.toLowerCase(Locale.US)) {
        "gaudio" -> if (gain != null) AudioNormalizeParams.Mode.STRICT else AudioNormalizeParams.Mode.CLIENT
        "transparent" -> AudioNormalizeParams.Mode.TRANSPARENT
        else -> AudioNormalizeParams.Mode.NONE

    }
    // With no target set, -16 is used.
    val targetLoudness = feature.properties?.targetLoudness ?: -16f
    return AudioNormalizeParams(mode, targetLoudness, gain)
}

/**
 * A missing, disabled or null feature gives the default AudioNormalizeParams instead of null.
 */
fun createAudioNormalizeParam(playInfo: PlayInfo): AudioNormalizeParams =
    createAudioNormalizeParam(playInfo.externalFeature?.loudnessNormalization) ?: AudioNormalizeParams()

internal fun createMediaDimension(
    dimension: String?,
    dimensionRendering: DimensionRendering?,
    copyProtection: Boolean = false
): MediaDimension {
    val stereo = dimensionRendering?.sphericalVideoV1?.stereoMode
    val projection = dimensionRendering?.sphericalVideoV1?.projectionType
    val pitch = dimensionRendering?.sphericalVideoV1?.projectionHeader?.pitch
    val roll = dimensionRendering?.sphericalVideoV1?.projectionHeader?.roll
    val yaw = dimensionRendering?.sphericalVideoV1?.projectionHeader?.yaw

    return mediaDimensionOf(dimension, stereo, projection, pitch, roll, yaw, copyProtection)
}

/**
 * Below Android N, streams wider than 1080 are dropped. From N on, no resolution cap applies.
 */
private fun createMediaStreamList(
    groupIndex: Int, videoList: List<Video>?,
    maxResolution: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Int.MAX_VALUE else 1080,
    dimensionType: MediaDimensionType = MediaDimensionType.DIMENSION_NORMAL,
    secureParameters: Map<String, String>? = null,
    secureKey: String? = null,
    downloads: Map<Int, Download> = emptyMap()
): List<MediaStream>? {
    // Streams are ordered by fixed resolution, highest first; within one resolution the higher
    // video bitrate comes first. The index given to each stream follows this order.
    val compare1: Comparator<Pair<Video, Int>> = compareBy { it.second }
    val compare2: Comparator<Pair<Video, Int>> = compareByDescending { it.first.bitrate.video }
    // compare1 sorts by resolution ascending, so it is reversed to put the highest resolution
    // first. compare2 is already descending and is used only as the tie-breaker.
    val compare3: Comparator<Pair<Video, Int>> = compare1.reversed().thenComparing(compare2)
    return videoList?.asSequence()
        ?.map { Pair(it, parseFixedStreamResolution(it)) }
        ?.filter { (video, width) ->
            if (video.source.isNullLiteral && video.drm != null) true
            else !video.source.isNullLiteral
        }
        ?.filter { (_, width) ->
            width <= maxResolution
        }
        ?.sortedWith(compare3)
        ?.mapIndexed { index, (video, width) ->
            val download = if (width == 0) {
                // A stream whose resolution resolves to 0 gets the download for the largest
                // download resolution this device allows. For example, with downloads at 720 and
                // 1440 and a cap of 1080, it takes the 720 entry.
                downloads.keys.filter { it <= maxResolution }.maxOrNull()?.let { downloads[it] }
            } else {
                downloads[width]
            }
            mediaStreamOf(
                groupIndex,
                video,
                index,
                width,
                dimensionType,
                secureParameters,
                secureKey,
                download?.getDownloadUri() ?: Uri.EMPTY
            )
        }
        ?.toList()
        ?.groupBy { (it.track as? VideoTrack)?.width }
        ?.map { entry ->
            var n = 0
            // Streams that share a width get "+" marks so their display names differ. The first of
            // three "720p" streams becomes "720p++", the second "720p+", and the third stays
            // "720p". A lone stream keeps its plain name.
            val groupCount = entry.value.size
            entry.value.map {
                var name = it.track.displayName
                it.copy(
                    track = it.track.toBuilder()
                        .withDisplayName(if (groupCount > 1) "$name${"+".repeat(groupCount - (++n))}" else name)
                        .build()
                )
            }
        }
        ?.flatten()
}

private fun createHlsManifestParam(stream: Stream): HlsManifestParam? {
    // An HLS manifest param is built only when the stream has at least one video and every video
    // carries a template. If any template is missing, this returns null.
    val hasAdvancedManifesyInfo =
        stream.videos?.let { videos -> videos.isNotEmpty() && videos.all { it.template != null } }

    if (hasAdvancedManifesyInfo != true) return null

    // the manifest takes the version of the last media playlist
    var lastVersion = 3
    // Media playlists are keyed by their URI data key. Two videos with the same source collapse
    // into one entry, and the later one wins.
    val hlsMediaParams = stream.videos?.map {
        val mediaPlaylistUrl = createUriDataKeyGenerator().generate(it?.source?.toUriFromString())
        val mediaPlaylistInfo = it?.template
        // Without a template version, 3 is assumed.
        val version = it?.template?.body?.version ?: 3
        lastVersion = version

        val resolution = mediaPlaylistInfo?.body?.resolution
        val resolutionInfo = resolution?.split('x')
        // The width and height come from a template resolution such as "1280x720". If that is
        // missing or not numeric, the encoding option values are used.
        val width = try {
            resolutionInfo?.firstOrNull()?.toInt() ?: it?.encodingOption?.width
        } catch (e: Throwable) {
            it?.encodingOption?.width
        }
        val height = try {
            resolutionInfo?.getOrNull(1)?.toInt() ?: it?.encodingOption?.height
        } catch (e: Throwable) {
            it?.encodingOption?.height
        }
        // Segments are numbered from the template's media sequence.
        val mediaSequence = (mediaPlaylistInfo?.body?.mediaSequence ?: 0).toLong()
        val hlsMediaParams = HlsMediaParam(
            uri = mediaPlaylistUrl,
            track = VideoTrack(
                id = it?.id ?: "",
                bitrate = mediaPlaylistInfo?.body?.bandwidth
                    ?: ((it?.bitrate?.video ?: 0.0) + (it?.bitrate?.audio ?: 0.0)).secondsToMillis,
                width = width ?: 0,
                height = height ?: 0
            ),
            streamType = MediaPlaylistStreamType.VIDEO,
            mediaSequence = mediaSequence,
            version = version,
            segmentTemplate = SegmentTemplate(
                startNumber = mediaSequence,
                mediaFormat = mediaPlaylistInfo?.body?.format,
                durations = mediaPlaylistInfo?.body?.extInfos ?: listOf()
            )
        )

        mediaPlaylistUrl to hlsMediaParams
    }?.toMap() ?: emptyMap()

    val masterPlaylistSource = stream.source.toUriFromString()
    val masterUriDataKey = createUriDataKeyGenerator().generate(masterPlaylistSource)
    // Unreachable as null in practice, because an empty video list already returned earlier. The
    // check still guards against an empty map.
    return if (hlsMediaParams.isNotEmpty()) HlsManifestParam(
        masterUriDataKey,
        mediaParams = hlsMediaParams
    ) else null
}

private fun createMediaStreamListFromStreamList(
    groupIndex: Int,
    stream: Stream,
    dimension: MediaDimension,
    secureKey: String? = null,
    downloads: Map<Int, Download> = emptyMap()
): List<MediaStream> = arrayListOf<MediaStream>().apply {
    // Stream keys become request headers. For a duplicate key name, the last value is kept.
    val params = stream.keys?.filter { it.name != null && it.value != null }?.map { it.name!! to it.value!! }?.toMap()

    // The secure key applies only to streams of type "SHLS". Other stream types get no SECURE_VOD
    // protection.
    val secureSegment = if (stream.type == "SHLS") secureKey else null
    val maxResolution = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Int.MAX_VALUE else 1080
    val download =
        downloads.keys.filter { it <= maxResolution }.maxOrNull()?.let { downloads[it] }


    // The stream's own source always comes first in the list, as a tile track. The per-video
    // streams follow it.
    add(
        MediaStream(
            uri = stream.source.toUriFromString(),
            track = VideoTrack(buildAutoTrackId(groupIndex)),
            headers = params,
            sourceFrom = stream.sourceFrom,
            protections = secureSegment?.let {
                listOf(
                    ContentProtection(
                        protectionSystem = ProtectionSystem.SECURE_VOD,
                        keyRequest = secureSegment
                    )
                )
            },
            useDefaultHeaders = secureSegment == null && params.isNullOrEmpty(),
            downloadUri = if (download != null) download.source?.toSecureHlsDownloadUri(download.getMd5())
                ?: Uri.EMPTY else Uri.EMPTY
        )
    )

    createMediaStreamList(
        groupIndex,
        stream.videos,
        dimensionType = dimension.type,
        secureParameters = params,
        secureKey = secureSegment,
        downloads = downloads
    )?.let {
        addAll(it)
    }
}

private fun createMediaStreamListFromVideos(
    groupIndex: Int,
    videos: Videos?,
    dimension: MediaDimension,
    downloads: Map<Int, Download> = emptyMap()
): List<MediaStream> =
    videos.let { videos ->
        videos?.list.let { videoList ->
            createMediaStreamList(
                groupIndex,
                videoList,
                dimensionType = dimension.type,
                downloads = downloads
            )
        }
    } ?: emptyList()

private fun Download.getDownloadUri(): Uri {
    return source?.toSecureHlsDownloadUri(getMd5()) ?: Uri.EMPTY
}

private fun Download.getMd5(): String? {
    // The MD5 comes from a key whose type is "checksum" and whose name is "MD5", compared without
    // case.
    return keys?.find { it.type.equals("checksum", true) && it.name.equals("MD5", true) }?.value
}

fun PlayInfo.getQoePolicy(): Policy? {
    // QoE needs both the transaction id and its creation time. Without either one, no policy is
    // made.
    if (tId == null || transactionCreatedTime == null) return null

    val copiedStatPolicy =
        trackings?.statPolicy?.map { it.copy() }.let { statPolicyList ->
            if (statPolicyList.isNullOrEmpty()) null else statPolicyList
        }

    return if (copiedStatPolicy.isNullOrEmpty()) null else Policy(
        tId, transactionCreatedTime, Tracking(copiedStatPolicy)
    )
}

fun mediaOf(
    playInfo: PlayInfo, secureKey: String? = null,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    region: String? = currentRegion()
): Media {
    // The error code is logged on every call, including when it is null.
    Logger.error(TAG, "errorCode = ${playInfo.errorCode}")
    val hmacSecretKey = VodCloud.hmacOf(apiStage)
    val apiList = playInfo.meta?.apiList?.mapNotNull {
        // Entries with an empty name or an empty source are dropped. A duplicate name keeps the
        // last entry.
        if (!(it.name.isNotEmpty() && it.source.isNotEmpty()))
            null
        else
            it.name to MediaApi.Detail(
                uri = Uri.parse(it.source),
                delay = (it.offset * 1000).toLong(),
                callbackData = it.callbackData,
                hmacProvider = { hmacSecretKey }
            )
    }?.toMap()

    val qoePolicy = playInfo.getQoePolicy()

    // The APIs are kept under their play-info names (count, playTime, ...).
    val api = MediaApi(
        details = listOf(API_PLAYCOUNT, API_PLAYTIME, API_PLAYQUAILTY, API_SHARE, API_WATCHING, API_WAITING)
            .mapNotNull { name -> apiList?.get(name)?.let { name to it } }.toMap(),
        trackings = playInfo.trackings?.default?.map {
            MediaTracking(
                event = TrackingEventType.values().find { eventType ->
                    eventType.name == it.event.toUpperCase(Locale.US)
                } ?: TrackingEventType.NONE,
                offsetMs = TimeUnit.SECONDS.toMillis(it.offset),
                uri = it.url?.toUriFromString(),
                triggerType = TrackingTriggerType.ELAPSED_TIME
            )
        }?.run { ArrayList(this) }, //default tracking
        qualityMetricPolicy = qoePolicy,
        region = region,
        stage = apiStage
    )

    val meta = MediaMeta(
        masterVideoId = playInfo.meta?.masterVideoId,
        contentId = playInfo.meta?.contentId,
        transactionId = qoePolicy?.tid,
        provider = playInfo.meta?.subject,
        startTime = (playInfo.meta?.live?.openTime.let { openTime ->
            if (openTime != null) parseTime(openTime, true)
            else playInfo.meta?.live?.startTime?.let { parseTime(it, true) }
        }) ?: 0,
        serviceId = playInfo.meta?.serviceId ?: ZenteMex.installedConfigurationOrThrow.serviceId.toString(),
        liveStatus = playInfo.meta?.live?.status?.run {
            // The status must equal a LiveStatus name exactly, case included. Otherwise the
            // service type is null.
            LiveStatus.values().find { it.name == this }
        },
        isTimeMachine = playInfo.meta?.live?.timeMachine ?: false,
        providerId = "com.naver.vod2",
        providerName = playInfo.meta?.provider?.name,
        slidePlaying = playInfo.meta?.addon?.videoSlideApp != null,
        loop = playInfo.videos?.isPreview == true || playInfo.videos?.isLikePreview == true,
        trafficThrottling = (playInfo.meta?.trafficThrottling ?: 0L).coerceAtLeast(0L),
        userId = playInfo.meta?.user?.id,
        userName = playInfo.meta?.user?.name,
        userPictureUrl = playInfo.meta?.user?.url
    )

    val listMediaText = arrayListOf<MediaText>()
    // Caption ids count up from "text_0" in list order.
    playInfo.captions?.list?.takeIf { it.isNotEmpty() }?.run {
        var number = 0
        for (text in this) {
            val compatLocale =
                LocaleCompat.fromLanguage(text.language, text.country)
            listMediaText.add(
                MediaText(
                    id = "text_${number++}",
                    uri = text.source.toUriFromString(),
                    language = text.language,
                    country = text.country,
                    locale = text.locale,
                    displayName = compatLocale?.displayName ?: text.label,
                    fanName = text.fanName,
                    type = text.type,
                    subLabel = compatLocale?.subLabel ?: text.subLabel,
                    mimeType = "text/vtt"
                )
            )
        }
    }

    return playInfo.thumbnails?.sprites?.firstOrNull()?.run {
        // Each "#" in the sprite source is replaced by the page number, from 0 up to totalPage -
        // 1. Only the first sprite is used.
        val urls = (0 until totalPage).map {
            Uri.parse(source.replace("#", "$it"))
        }.toTypedArray()

        MediaSprite(
            uri = urls,
            thumbnailWidth = thumbnailWidth,
            thumbnailHeight = thumbnailHeight,
            thumbnailCount = allThumbnailCount,
            rowCount = rowCount,
            columnCount = columnCount,
            interval = interval
        )
    }.run {
        MediaResource(
            coverImage = playInfo.meta?.cover?.source?.toUriFromString(),
            livePreviewUri = playInfo.meta?.relationVideo?.source?.toUriFromString(),
            slidePreviewUri = playInfo.meta?.multitrack?.source?.toUriFromString(),
            sprite = this
        )
    }.let { resources ->
        val streamSet = arrayListOf<MediaStreamSet>()
        val hlsMediaParams = arrayListOf<HlsManifestParam>()
        // Downloads are keyed by fixed resolution. Videos whose resolution resolves to 0 are left
        // out. Two videos with the same resolution keep the later download.
        val downloads =
            playInfo.videos?.list?.filter { parseFixedStreamResolution(it) > 0 && it.download != null }
                ?.map {
                    Pair(
                        parseFixedStreamResolution(it),
                        it.download!!
                    )
                }.run {
                    if (isNullOrEmpty()) emptyMap() else toMap()
                }

        val dimension: MediaDimension

        if (playInfo.streams != null && playInfo.streams.isNotEmpty()) {
            dimension =
                playInfo.streams.getOrNull(0).let {
                    createMediaDimension(
                        dimension = it?.dimension,
                        dimensionRendering = it?.dimensionRendering,
                        copyProtection = !secureKey.isNullOrEmpty()
                    )
                }
            playInfo.streams.forEachIndexed { groupIndex, stream ->
                val streamList = createMediaStreamListFromStreamList(
                    groupIndex,
                    stream,
                    dimension, secureKey, downloads
                )
                createHlsManifestParam(stream)?.let {
                    hlsMediaParams.add(it)
                }
                streamSet.add(createStreamSet(groupIndex, streamList))
            }
            // Progressive videos go into one extra group, with an id that follows the last stream
            // group.
            val nextStreamSetGroupId = streamSet.size
            playInfo.videos?.let { videos ->
                createMediaStreamListFromVideos(
                    nextStreamSetGroupId,
                    videos,
                    dimension = dimension,
                    downloads = downloads
                )
            }?.let { streamList ->
                streamSet.add(createStreamSet(nextStreamSetGroupId, streamList))
            }

        } else {
            // Without streams, the videos form group 0 and copy protection stays off.
            dimension = createMediaDimension(
                dimension = playInfo.videos?.dimension,
                dimensionRendering = playInfo.videos?.dimensionRendering
            )
            streamSet.add(
                createStreamSet(
                    0,
                    createMediaStreamListFromVideos(
                        0,
                        playInfo.videos,
                        dimension = dimension,
                        downloads = downloads
                    )
                )
            )
        }

        val adRequest =
            playInfo.meta?.advertise
                ?.let { advertise ->
                    advertise.url?.let { url ->
                        MediaAdRequest(
                            adSystem = adSystemOf(advertise.info),
                            adTagUri = url
                        )
                    }
                }

        Media(
            streamSets = streamSet,
            mediaTexts = listMediaText.toList(),
            isLive = playInfo.meta?.live != null,
            durationInMsec = ((playInfo.videos?.list?.firstOrNull()?.duration ?: 0.0) * 1000.0).toLong(),
            adRequest = adRequest,
            meta = meta,
            resource = resources,
            dimension = dimension,
            audioNormalizeParams = createAudioNormalizeParam(playInfo),
            manifestResource = if (hlsMediaParams.isNotEmpty()) {
                ManifestResource(
                    hlsManifestParams = hlsMediaParams
                )
            } else null,
            api = api
        )
    }
}


@Deprecated(
    message = "mediaOf",
    replaceWith = ReplaceWith("mediaOf(this, secureKey)")
)
@JvmOverloads
fun PlayInfo.toMedia(
    secureKey: String? = null,
    apiHmac: String? = null
): Media {
    // apiHmac is ignored. mediaOf is called with the default stage and region.
    return mediaOf(this, secureKey)
}

fun mediaDimensionOf(
    dimension: String?,
    stereoMode: String?,
    projectionType: String?,
    headerPitch: Float?,
    headerRoll: Float?,
    headerYaw: Float?,
    copyProtection: Boolean = false
): MediaDimension {
    // A dimension of "360" with a HALF_EQUIRECTANGULAR projection is reported as 180 degrees.
    val type = when (dimension) {
        DEFAULT_360_DEGREE_DIMENSION_STRING ->
            if (projectionType == "HALF_EQUIRECTANGULAR") MediaDimensionType.DIMENSION_180
            else MediaDimensionType.DIMENSION_360
        else -> MediaDimensionType.DIMENSION_NORMAL
    }
    val stereo = when (stereoMode) {
        "LEFT_RIGHT" -> MediaStereoMode.STEREO_LEFT_RIGHT
        "MONO" -> MediaStereoMode.STEREO_MONO
        "TOP_BOTTOM" -> MediaStereoMode.STEREO_TOP_BOTTOM
        "STEREO_CUSTOM" -> MediaStereoMode.STEREO_LEFT_RIGHT
        else -> MediaStereoMode.STEREO_MONO
    }
    val projection = when (projectionType) {
        "CUBEMAP" -> MediaProjectionType.PROJECTION_CUBE
        "EQUIRECTANGULAR" -> MediaProjectionType.PROJECTION_EQUIRECTANGULAR
        "HALF_EQUIRECTANGULAR" -> MediaProjectionType.PROJECTION_EQUIRECTANGULAR
        "MESH_PROJECTION" -> MediaProjectionType.PROJECTION_MESH
        else -> when (dimension) {
            DEFAULT_360_DEGREE_DIMENSION_STRING -> MediaProjectionType.PROJECTION_EQUIRECTANGULAR
            else -> MediaProjectionType.PROJECTION_PLAIN
        }
    }
    return MediaDimension(
        type = type,
        projection = projection,
        stereo = stereo,
        headerPitch = headerPitch ?: 0f,
        headerRoll = headerRoll ?: 0f,
        headerYaw = headerYaw ?: 0f,
        copyProtection = copyProtection
    )
}


internal fun mediaStreamOf(
    groupIndex: Int,
    video: Video,
    index: Int,
    resolution: Int,
    dimensionType: MediaDimensionType = MediaDimensionType.DIMENSION_NORMAL,
    secureParameters: Map<String, String>? = null,
    secureKey: String? = null,
    downloadUri: Uri = Uri.EMPTY
): MediaStream {
    val uri = when {
        // A source of null literal means the stream is played from its DRM source. The source
        // origin is then taken from the DRM as well.
        video.source.isNullLiteral -> video.drm?.source?.toUriFromString()
        else -> video.source?.toUriFromString()
    }
    val from = when {
        video.source.isNullLiteral -> video.drm?.sourceFrom
        else -> video.sourceFrom
    }

    val protections = ArrayList<ContentProtection>().apply {
        if (secureKey != null) {
            add(
                ContentProtection(
                    protectionSystem = ProtectionSystem.SECURE_VOD,
                    keyRequest = secureKey
                )
            )
        }
        // A DRM type other than PlayReady or Widevine still adds a protection, with a null system.
        video.drm?.let { drm ->
            val system = when (drm.type) {
                "PlayReady" -> ProtectionSystem.PLAYREADY
                "Widevine" -> ProtectionSystem.WIDEVINE
                else -> null
            }
            add(
                ContentProtection(
                    protectionSystem = system,
                    licenseUrl = drm.licenseUrl,
                    caPath = drm.certificationUrl
                )
            )
        }
    }

    // Throws when no usable URI exists, for example when the source is a null literal and there is
    // no DRM source.
    val guideUri = uri ?: throw IllegalArgumentException("mediaStreamOf : Uri is Invalid")

    return MediaStream(
        uri = guideUri,
        track = VideoTrack(
            id = buildVideoTrackId(groupIndex, index, resolution),
            displayName = parseFixedStreamDisplayName(video, dimensionType),
            bitrate = video.bitrate.video?.secondsToMillis ?: 0,
            width = video.encodingOption.width,
            height = video.encodingOption.height,
            frameRate = video.encodingOption.frameRate ?: 0f,
            resolution = resolution,
        ),
        headers = secureParameters,
        sourceFrom = from,
        protections = if (protections.isNotEmpty()) protections else null,
        useDefaultHeaders = protections.isEmpty() && secureParameters.isNullOrEmpty(),
        downloadUri = downloadUri
    )
}

fun parseFixedStreamDisplayName(
    video: Video,
    mediaDimensionType: MediaDimensionType
): String {
    return "${parseFixedStreamResolution(video)}${dimensionSuffix(mediaDimensionType)}"
}

fun parseFixedStreamResolution(video: Video): Int {
    return resolveResolution(
        video.encodingOption.id,
        video.encodingOption.name,
        video.encodingOption.width,
        video.encodingOption.height
    )
}
