@file:JvmName("MPDUtil")

package com.naver.zentemex.api.playinfo.dash

import android.net.Uri
import android.os.Build
import android.util.Base64
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaDimensionType
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaSprite
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.analytics.qoe.Policy
import com.naver.zentemex.analytics.qoe.StatPolicy
import com.naver.zentemex.analytics.trackings.TrackingEventType
import com.naver.zentemex.api.HttpUrl
import com.naver.zentemex.api.requestSecureVodKey
import com.naver.zentemex.api.toHttpUrl
import com.naver.zentemex.api.playinfo.adSystemOf
import com.naver.zentemex.api.playinfo.mediaDimensionOf
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.manifest.hls.HlsManifestParam
import com.naver.zentemex.manifest.hls.HlsMediaParam
import com.naver.zentemex.manifest.hls.HlsPlaylistType
import com.naver.zentemex.manifest.hls.MediaPlaylistStreamType
import com.naver.zentemex.metadata.MetaPolicyEvent
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.DownloadTrack
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.createTrack
import com.naver.zentemex.player.upstream.createUriDataKeyGenerator
import com.naver.zentemex.security.toSecureHlsDownloadUri
import com.naver.zentemex.utils.LocaleCompat
import com.naver.zentemex.utils.currentRegion
import com.naver.zentemex.utils.forEachNeighbored
import com.naver.zentemex.utils.lastPathSegment
import com.naver.zentemex.utils.takeIfNotEmpty
import com.naver.zentemex.utils.toUriFromString
import com.naver.zentemex.utils.mapStreams
import com.naver.zentemex.utils.createStreamSet
import com.naver.zentemex.utils.buildTrackName
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit

private fun adaptiveMediaStreamOf(
        groupIndex: Int,
        uri: String,
        baseProtections: List<ContentProtection>?,
        isAudio: Boolean = false
): MediaStream {
    val streamUri = uri.toUriFromString()
    val protocol = MediaStreamProtocol.fromUri(streamUri)
    return MediaStream(
            uri = streamUri,
            track = createTrack(groupIndex, isAudio),
            protections = baseProtections,
            protocol = protocol,
            allowCellularData = baseProtections.isNullOrEmpty() && protocol == MediaStreamProtocol.PD
    )
}

private fun audioMediaPlaylistFileOf(groupIndex: Int, index: Int): String {
    return "prog_g${groupIndex}a$index.m3u8"
}

private fun audioNormalizeParamOf(normalize: LoudnessNormalize?): AudioNormalizeParams? {
    if (normalize == null)
        return null

    if (!normalize.enable)
        return null

    // When decoding fails, bytes stay null, so a "gaudio" mode falls back to CLIENT rather than
    // STRICT.
    val bytes: ByteArray? = if (normalize.data == null) {
        null
    } else {
        try {
            if (normalize.contentEncoding.equals("BASE64_SAFE", ignoreCase = true)) {
                Base64.decode(normalize.data, Base64.URL_SAFE)
            } else {
                Base64.decode(normalize.data, Base64.DEFAULT)
            }
        } catch (e: Exception) {
            Logger.warn("Loudness", "Loudness Metadata Error", e)
            null
        }
    }

    // Unknown and missing modes both map to NONE.
    val mode = when (normalize.mode?.toLowerCase(Locale.US)) {
        "gaudio" -> if (bytes != null) AudioNormalizeParams.Mode.STRICT else AudioNormalizeParams.Mode.CLIENT
        "transparent" -> AudioNormalizeParams.Mode.TRANSPARENT
        null -> AudioNormalizeParams.Mode.NONE
        else -> AudioNormalizeParams.Mode.NONE
    }

    // Without a target loudness, -16 is used.
    return AudioNormalizeParams(mode, normalize.targetLoudness ?: -16f, bytes)
}

private fun extraDisplayNamePostfixOf(nextTrack: Track?, resolution: Int?): String {
    if (resolution != null && nextTrack != null) {
        val sameResolution = when (nextTrack) {
            is VideoTrack -> nextTrack.resolution
            is DownloadTrack -> nextTrack.resolution
            else -> null
        } == resolution
        return if (sameResolution) "+" else ""
    }
    return ""
}

private fun getDownloadResolution(downloadResolution: MediaStream): Int {
    return if (downloadResolution.track is DownloadTrack){
        downloadResolution.track.resolution
    }else{ 0 }
}

private fun getNormalizeAndMediaDimension(roles: List<Role>?): Pair<LoudnessNormalize?, MediaDimension> {
    var normalize: LoudnessNormalize? = null

    var projectionType: String? = null
    var dimension: String? = null
    var stereoscopic: String? = null
    var headerPitch: Float? = null
    var headerRoll: Float? = null
    var headerYaw: Float? = null

    roles?.forEach {
        // The first role carrying a normalize block wins. Spherical values instead take the last
        // role with each scheme.
        if (normalize == null) {
            normalize = it.normalize
        }
        when (it.schemeIdUri) {
            "urn:naver:vod:video:spherical:projection:type:2019" -> projectionType = it.value
            "urn:naver:vod:video:spherical:dimension:2019" -> dimension = it.value
            "urn:naver:vod:video:spherical:stereoscopic:2019" -> stereoscopic = it.value
            "urn:naver:vod:video:spherical:projection:header:pitch:2019" -> headerPitch = it.value?.toFloatOrNull()
            "urn:naver:vod:video:spherical:projection:header:roll:2019" -> headerRoll = it.value?.toFloatOrNull()
            "urn:naver:vod:video:spherical:projection:header:yaw:2019" -> headerYaw = it.value?.toFloatOrNull()
        }
    }

    return normalize to mediaDimensionOf(dimension, stereoscopic, projectionType, headerPitch, headerRoll, headerYaw)
}

fun MPD.loadMedia(
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
        region: String? = currentRegion()
): Single<Media> {
    val media = mediaOf(this, apiStage, region)
    if (media != null) {
        val needSecureKey = { protection: ContentProtection ->
            protection.protectionSystem == ProtectionSystem.SECURE_VOD && protection.keyRequest == null
        }
        // Only the first protection needing a SECURE_VOD key supplies the key URL. The single
        // fetched key is then applied to every such protection.
        val secureKeyUrl = media.streamSets.asSequence().flatMap {
            it.mediaStreams
        }.filter {
            it.protections != null
        }.flatMap {
            it.protections!!
        }.firstOrNull {
            needSecureKey(it)
        }?.licenseUrl
        return if (secureKeyUrl != null) {
            requestSecureVodKey(secureKeyUrl).map { secureKeyRequest ->
                media.toBuilder()
                        .replaceStreamSets(mapStreams(media.streamSets) { stream ->
                            stream.copy(protections = stream.protections?.map {
                                if (needSecureKey(it)) {
                                    it.copy(keyRequest = secureKeyRequest)
                                } else {
                                    it
                                }
                            })
                        })
                        .build()
            }
        } else {
            Single.just(media)
        }
    } else {
        // A null media, meaning no periods, is reported through the Single rather than thrown.
        return Single.error(ZenteMexException.from(IllegalStateException("media is null")))
    }
}

private fun mediaApiOf(trackingSet: TrackingSet?, metaPolicySet: MetaPolicySet?, apiStage: MediaApi.Stage, region: String? = currentRegion()): MediaApi {
    if (trackingSet != null || metaPolicySet != null) {
        // With only a metaPolicySet, tid is empty, but the quality policy is then null anyway.
        val tid = trackingSet?.tid ?: ""

        val qualityMetricPolicies = ArrayList<StatPolicy>()
        val progressTrackings = ArrayList<MediaTracking>()
        var preTracking: MediaApi.Detail? = null
        var postTracking: MediaApi.Detail? = null

        // Only "progress" trackings with a time table produce entries.
        fun mediaApiTrackingMapper(tracking: Tracking): List<MediaTracking>? {
            if (tracking.event != "progress") {
                return null
            }
            val timeTable = tracking.timeTable
            if (timeTable.isNullOrEmpty()) {
                return null
            }
            return timeTable.map {
                MediaTracking(
                        event = TrackingEventType.PROGRESS,
                        offsetMs = it.secondToMs(),
                        uri = tracking.url.toUriFromString()
                )
            }
        }

        trackingSet?.trackings?.let { trackings ->
            trackings.forEach {
                when (it.event) {
                    "progress" -> {
                        val trackings = mediaApiTrackingMapper(it)
                        trackings?.let {
                            progressTrackings.addAll(it)
                        }
                    }
                    "count" -> {
                        // Only the first "count" tracking becomes preTracking and the first "time"
                        // tracking becomes postTracking. The delay is the first time-table entry
                        // in ms, or 0.
                        if (preTracking == null) {
                            preTracking = MediaApi.Detail(uri = it.url.toUriFromString(), delay = it.timeTable?.firstOrNull().secondToMs(), callbackData = it.callbackData)
                        }
                    }
                    "time" -> {
                        if (postTracking == null) {
                            postTracking = MediaApi.Detail(uri = it.url.toUriFromString(), delay = it.timeTable?.firstOrNull().secondToMs(), callbackData = it.callbackData)
                        }
                    }
                    "error", "quality" -> {
                        qualityMetricPolicies.add(
                                StatPolicy(
                                        type = it.type,
                                        event = it.event,
                                        timeTable = it.timeTable,
                                        url = it.url))
                    }
                }
            }
        }

        val policy: Policy? = if (qualityMetricPolicies.isNotEmpty()) {
            Policy(tid, 0L, com.naver.zentemex.analytics.qoe.Tracking(qualityMetricPolicies))
        } else {
            null
        }

        val metaPolicy: List<com.naver.zentemex.metadata.MetaPolicy>? = metaPolicySet?.policies?.let { policies ->
            ArrayList<com.naver.zentemex.metadata.MetaPolicy>().apply {
                policies.forEach {
                    com.naver.zentemex.metadata.MetaPolicy(it.componentType,
                        it.eventTables?.map {
                            MetaPolicyEvent(it.mediaTime, it.eventId)
                        } ?: emptyList(),
                        it.url)
                            .takeIf {
                                it.eventTable.isNotEmpty()
                            }?.let {
                                add(it)
                            }
                }
            }
        }

        // The play count ("count") and play time ("time") APIs go under the play-info API names.
        return MediaApi(
                details = listOfNotNull(
                        preTracking?.let { "count" to it },
                        postTracking?.let { "playTime" to it }
                ).toMap(),
                trackings = progressTrackings.takeIf { it.isNotEmpty() },
                qualityMetricPolicy = policy,
                metaPolicy = metaPolicy,
                region = region,
                stage = apiStage
        )
    }
    // Without trackings or meta policies, region and stage are not passed on.
    return MediaApi()
}

fun mediaOf(mpd: MPD, apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE, region: String? = currentRegion()): Media? {
    if (mpd.periods.isEmpty()) {
        return null
    }
    // Only the first period is used, and later periods are ignored.
    val period = mpd.periods.first()
    val range = period.range

    val meta = MediaMeta(
            mediaId = mpd.videoId,
            serviceId = mpd.videoId,
            transactionId = period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).trackingSet?.tid },
            title = period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).summary?.title },
            description = period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).summary?.description },
            category = "com.naver.vod3",
            provider = period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).endCredits?.provider?.name }
    )

    val resource = MediaResource(
            coverImage = period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).summary?.cover?.link }?.toUriFromString(),
            sprite = mediaSpriteOf(period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).thumbnails?.seekingThumbnail })
    )

    val api = mediaApiOf(period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).trackingSet },
            period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).metaPolicySet },
            apiStage,
            region)

    val text = period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).subtitleSet }?.let {
        mediaTextOf(it)
    }

    val ad = period.supplementalProperties?.firstOrNull { it is VideoMeta }?.run { (this as VideoMeta).advertise }?.let {
        MediaAdRequest(
                adSystem = adSystemOf(it.info),
                adTagUri = it.source?.text)
    }

    val streamSets = ArrayList<MediaStreamSet>()

    val hlsParams = ArrayList<HlsManifestParam>()

    // Loudness and spherical dimension are read only from the first adaptation set's roles. An MPD
    // with a period but no adaptation sets throws here.
    val (normalize, dimension) = getNormalizeAndMediaDimension(period.adaptationSets.first().roles)
    val (@Suppress("RemoveExplicitTypeArguments") segmentedAdaptationSets,
            @Suppress("RemoveExplicitTypeArguments") progressiveAdaptationSets) = period.adaptationSets.partition {
        it.representations.firstOrNull()?.segmentTemplate != null
    }


    segmentedAdaptationSets.forEachIndexed { groupIndex, adaptationSet ->
        segmentedStreamSetOf(groupIndex, adaptationSet, dimension.type) { mediaStreams: List<MediaStream>, hlsParam: HlsManifestParam? ->
            if (mediaStreams.isNotEmpty()) {
                streamSets.add(createStreamSet(streamSets.size, mediaStreams))
            }
            if (hlsParam != null) {
                hlsParams.add(hlsParam)
            }
        }
    }

    var downloadStreams: List<MediaStream>? = null
    progressiveAdaptationSets.forEach {
        val mediaStreams = ArrayList<MediaStream>()
        it.representations.asSequence()
                .sortedByDescending { it.track.bitrate }
                .forEachNeighbored { _, representation, _, next ->
                    val postfix: String = extraDisplayNamePostfixOf(next?.track, (representation.track as? VideoTrack)?.resolution ?: (representation.track as? DownloadTrack)?.resolution)
                    val resourceUris: Pair<String, MediaStream> = mediaStreamOf(representation, "", dimension.type, postfix)
                    mediaStreams.add(resourceUris.second)
                }
        if (mediaStreams.isNotEmpty()) {
            // The kind of the whole progressive set is decided by its first (highest-bitrate)
            // stream's track alone.
            if (mediaStreams.first().track is DownloadTrack) {
                downloadStreams = mediaStreams
            } else {
                streamSets.add(createStreamSet(streamSets.size, mediaStreams))
            }
        }
    }

    // Attach the matching secure download uri to each stream of the first stream set.
    streamSets.firstOrNull()?.let { set ->
        if (!downloadStreams.isNullOrEmpty() && !set.mediaStreams.isNullOrEmpty()) {
            val downloadOptions = downloadStreams?.let {
                // Downloads without a positive resolution or with an empty uri are dropped. A
                // repeated resolution keeps the last entry.
                it.filter { getDownloadResolution(it) > 0 && it.uri != Uri.EMPTY }.associate {
                    getDownloadResolution(it) to (it.uri.toString()).toSecureHlsDownloadUri((it.track as? DownloadTrack)?.md5)
                }
            } ?: emptyMap()

            // Below API 24 the fallback download is capped at 1080 lines. From API 24 on, the
            // highest available resolution is taken.
            val targetResolution = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Int.MAX_VALUE else 1080

            val mediaStreams = set.mediaStreams.map { stream ->
                val resolution = (stream.track as? VideoTrack)?.resolution ?: 0
                // Streams without a video resolution, such as the adaptive entry, get the best
                // download within the cap. The others only get an exact resolution match or
                // nothing.
                val downloadUri = if (resolution == 0) {
                    downloadOptions.keys.filter { it <= targetResolution }.maxOrNull()?.let { downloadOptions[it] }
                } else {
                    downloadOptions[resolution]
                }
                if (downloadUri != null) {
                    stream.copy(downloadUri = downloadUri)
                } else {
                    stream
                }
            }
            streamSets[0] = set.copy(mediaStreams = mediaStreams)
        }
    }
    return Media(
            streamSets = streamSets,
            mediaTexts = text?.takeUnless { it.isEmpty() },
            initialPositionMs = if (range.startTimeMs > 0) {
                range.startTimeMs
            } else {
                0L
            },
            durationInMsec = if (range.durationMs > 0) {
                range.durationMs
            } else {
                0L
            },
            isLive = mpd.dynamic,
            adRequest = ad,
            api = api,
            meta = meta,
            resource = resource,
            dimension = dimension,
            audioNormalizeParams = audioNormalizeParamOf(normalize),
            manifestResource = if (hlsParams.isNotEmpty()) {
                // Generated (not original) manifests: isOrigin stays false.
                ManifestResource(hlsManifestParams = hlsParams)
            } else {
                null
            }
    )
}

private fun mediaSpriteOf(seekingThumbnail: SeekingThumbnail?): MediaSprite? {
    var mediaSprite: MediaSprite? = null
    if (seekingThumbnail != null) {
        // A sprite needs every page and piece field to be positive. Otherwise no sprite is made.
        if (seekingThumbnail.page != null && seekingThumbnail.piece != null &&
                seekingThumbnail.source != null && seekingThumbnail.page.totalPieceSize > 0 &&
                seekingThumbnail.page.column > 0 && seekingThumbnail.page.row > 0 &&
                seekingThumbnail.piece.width > 0 && seekingThumbnail.piece.height > 0 &&
                seekingThumbnail.piece.interval > 0) {

            seekingThumbnail.page?.run {
                val totalPieceSize = totalPieceSize
                if (seekingThumbnail.source?.patternType == "sequence_pattern"
                        && !seekingThumbnail.source.text.isNullOrEmpty()) {
                    val sprites = arrayListOf<Uri>()
                    for (i in 0 until totalPieceSize) {
                        // Each "#" in the pattern is replaced by the piece index, so "t_#.jpg"
                        // with 3 pieces gives t_0, t_1 and t_2.
                        sprites.add(seekingThumbnail.source.text.replace("#", i.toString()
                        ).toUriFromString())
                    }
                    mediaSprite = MediaSprite(sprites.toTypedArray(),
                            seekingThumbnail.piece!!.width, seekingThumbnail.piece.height,
                            totalPieceSize.toInt(), seekingThumbnail.page.row, seekingThumbnail.page.column,
                            seekingThumbnail.piece.interval.toInt())
                }
            }
        }
    }
    return mediaSprite
}

private fun mediaStreamOf(representation: Representation, mediaPlaylistFile: String, dimensionType: MediaDimensionType = MediaDimensionType.DIMENSION_NORMAL, extraDisplayNamePostfix: String = ""): Pair<String, MediaStream> {
    // A representation without a media template must have a base URL, else this throws. A
    // templated one prefers its manifest URL, then the template uri with the playlist file as last
    // segment, then base URL plus the playlist file.
    val url: String = requireNotNull(if (representation.segmentTemplate?.mediaTemplate == null) {
        representation.baseURL?.uri ?: throw IllegalStateException("url is null")
    } else {
        if (!representation.manifestUrl.isNullOrEmpty()) {
            representation.manifestUrl
        } else {
            if (representation.baseURL?.uri == null || representation.baseURL.uri.isBlank()) {
                // The template is expanded with zero for number and time, and only its path's last
                // segment is swapped for the playlist file.
                representation.segmentTemplate.mediaTemplate.buildUri(representation.id,
                        0L, representation.track.bitrate, 0L)?.replaceLastPathSegment(lastSegment = mediaPlaylistFile)
            } else {
                "${representation.baseURL.uri}${mediaPlaylistFile}"
            }
        }
    })
    val uri = url.toUriFromString()
    val protocol = MediaStreamProtocol.fromUri(uri)
    val mediaStream = MediaStream(uri = uri
            , track = representation.track.toBuilder().withDisplayName(buildTrackName(representation.track, dimensionType, extraDisplayNamePostfix)).build()
            , protections = representation.contentProtections
            , protocol = protocol
            , allowCellularData = representation.contentProtections.isNullOrEmpty() && protocol == MediaStreamProtocol.PD)
    return url to mediaStream
}

private fun mediaTextOf(subtitleSet: SubtitleSet) : List<MediaText>? {
    return subtitleSet.subtitles?.asSequence()?.filter {
        it.source?.text != null
    }?.mapIndexed { index, it ->
        val lang = it.lang
        // Only the first two parts of a hyphenated tag are used, so "zh-Hant-TW" becomes language
        // "zh" and region "Hant".
        val locale = if (lang != null && lang.contains("-")) {
            val locales = lang.split("-").toTypedArray()
            LocaleCompat.fromLanguage(locales[0], locales[1])
        } else {
            LocaleCompat.fromLanguage(lang)
        }
        MediaText(
                id = "text_$index",
                uri = it.source!!.text!!.toUriFromString(),
                language = locale?.locale?.language,
                country = locale?.locale?.country,
                type = it.creator?.type,
                displayName = locale?.displayName,
                fanName = it.creator?.name,
                subLabel = locale?.subLabel,
                locale = locale?.locale?.toString()
        )
    }?.sortedBy { it.language }?.toList()
}

private fun resolveHlsParamUri(uri: String): String {
    return createUriDataKeyGenerator().generate(uri.toUriFromString()).toString()
}

/**
 * Null seconds become 0 ms, and 5 becomes 5000.
 */
private fun Int?.secondToMs(): Long {
    if (this != null) {
        return TimeUnit.SECONDS.toMillis(this.toLong())
    }
    return 0
}

private fun segmentedStreamSetOf(groupIndex: Int,
                                 adaptationSet: AdaptationSet,
                                 dimensionType: MediaDimensionType,
                                 transform: (List<MediaStream>, HlsManifestParam?) -> Unit) {
    // An empty adaptation set returns without calling transform, so the caller adds nothing for
    // it.
    val representations = adaptationSet.representations.takeIf { it.isNotEmpty() } ?: return
    val mediaStream = mutableListOf<MediaStream>()
    val mediaParams = mutableMapOf<String, HlsMediaParam>()
    var videoIndex = 0
    var audioIndex = 0
    // Representations are walked from highest to lowest bitrate. The index is this sorted
    // position, so "prog_g0_u2.m3u8" names the third-highest bitrate of group 0.
    representations.asSequence().sortedByDescending { it.track.bitrate }.forEachNeighbored { index, representation, _, next ->
        val track = representation.track
        var name: String? = "undefined"

        var playlistName = "prog_g${groupIndex}_u$index.m3u8"
        var extraDisplayNamePostfix = ""
        var streamType = MediaPlaylistStreamType.UNKNOWN
        var id: String? = null
        when (track) {
            is VideoTrack -> {
                streamType = MediaPlaylistStreamType.VIDEO
                playlistName = videoMediaPlaylistFileOf(groupIndex, videoIndex++)
                extraDisplayNamePostfix = extraDisplayNamePostfixOf(next?.track, track.resolution)
            }
            is AudioTrack -> {
                streamType = MediaPlaylistStreamType.AUDIO
                playlistName = audioMediaPlaylistFileOf(groupIndex, audioIndex++)
                // audioIndex was already incremented above, so the first audio track gets id
                // "aud1" while its playlist file uses index 0.
                id = "aud$audioIndex"
                name = track.displayName.takeIfNotEmpty ?: track.language?.takeIfNotEmpty ?: track.id
            }
        }
        val (playlistUri, stream) = mediaStreamOf(representation, playlistName, dimensionType, extraDisplayNamePostfix)
        val mediaUri = resolveHlsParamUri(playlistUri)

        val mediaParam = HlsMediaParam(
                uri = mediaUri,
                track = track,
                name = name,
                id = id,
                streamType = streamType,
                hlsPlaylistType = HlsPlaylistType.VOD,
                mediaSequence = 0L,
                encryptionParam = stream.protections?.firstOrNull {
                    it.protectionSystem == ProtectionSystem.SECURE_VOD
                }?.encryptionParam,
                segmentTemplate = com.naver.zentemex.manifest.hls.SegmentTemplate(
                        startNumber = representation.segmentTemplate?.startNumber ?: 0L,
                        mediaFormat = representation.segmentTemplate!!.mediaTemplate?.buildHlsFormat(
                                representation.id,
                                track.bitrate,
                                0L),
                        durations = representation.segmentTemplate?.segmentTimeline?.elements?.map { element ->
                            // Timeline durations are divided by 1000 to get seconds. This assumes
                            // a millisecond timescale, so 4000 becomes 4.0.
                            element.duration.toDouble() / 1000
                        } ?: listOf()
                )
        )
        // Keys are resolved playlist uris, so two representations resolving to the same uri keep
        // only the later param while both streams are still added.
        mediaParams[mediaUri] = mediaParam
        mediaStream.add(stream)
    }

    val hlsParam = if (mediaStream.isNotEmpty() && mediaParams.isNotEmpty()) {
        // Without an adaptation-set manifest URL, the master playlist sits beside the first media
        // playlist as "master.m3u8", with queries dropped. The !! throws if that playlist uri does
        // not parse as an HTTP URL.
        val manifestUrl = adaptationSet.manifestUrl ?: mediaParams.keys.first().replaceLastPathSegment(lastSegment = "master.m3u8")!!
        val hlsParam = HlsManifestParam(uri = resolveHlsParamUri(manifestUrl), mediaParams = mediaParams)
        val cp = mediaStream.firstOrNull()?.protections?.firstOrNull { it.protectionSystem == ProtectionSystem.SECURE_VOD }
        // The adaptive stream goes in at index 0 so it precedes the per-bitrate streams. It
        // carries only the first SECURE_VOD protection of the top stream, or none.
        mediaStream.add(0, adaptiveMediaStreamOf(groupIndex, manifestUrl, if (cp != null) listOf(cp) else null))

        var hasVideo = false
        var hasAudio = false
        mediaStream.forEach {
            if (it.track is VideoTrack)
                hasVideo = true
            else if (it.track is AudioTrack)
                hasAudio = true
        }

        // A second, audio-flagged adaptive stream is inserted at index 1 only when the group mixes
        // video and audio tracks. A video-only or audio-only group keeps a single adaptive entry.
        if (hasVideo && hasAudio) {
            mediaStream.add(1, adaptiveMediaStreamOf(groupIndex, manifestUrl, if (cp == null) null else listOf(cp), true))
        }

        hlsParam
    } else {
        null
    }

    transform.invoke(mediaStream, hlsParam)
}

private fun textMediaPlaylistFileOf(groupIndex: Int, index: Int): String {
    return "prog_g${groupIndex}t$index/.m3u8"
}

private fun videoMediaPlaylistFileOf(groupIndex: Int, index: Int): String {
    return "prog_g${groupIndex}v$index.m3u8"
}

private fun String.replaceLastPathSegment(lastSegment: String, removeQueries: Boolean = true): String? {
    // A string that does not parse to an HTTP URL yields null.
    return toHttpUrl().takeIf { it != HttpUrl.EMPTY }?.replaceLastPathSegment(lastSegment, removeQueries)
}

private fun HttpUrl.replaceLastPathSegment(lastSegment: String, removeQueries: Boolean = true): String {
    val currentPath = path
    return buildUpon().run {
        // This replaces every occurrence of the last segment's text in the path, not only the
        // trailing one. So "/a/x/x" with segment "x" becomes "/a/y/y".
        path(currentPath?.let { it.replace(it.lastPathSegment, lastSegment) })
        if (removeQueries) queryParams(null)
        build()
    }.toString()
}
