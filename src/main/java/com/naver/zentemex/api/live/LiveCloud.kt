package com.naver.zentemex.api.live

import android.net.Uri
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.Frame
import com.naver.zentemex.LiveThumbnail
import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaProjectionType
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.MultiTrackLayout
import com.naver.zentemex.MultiTrackSet
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.api.playinfo.adSystemOf
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.security.AkamaiToken2
import com.naver.zentemex.utils.buildAutoTrackId
import com.naver.zentemex.utils.buildUri
import com.naver.zentemex.utils.forEachNeighbored
import com.naver.zentemex.utils.toLowerCaseUs
import com.naver.zentemex.utils.parseTime
import com.naver.zentemex.utils.toUriFromString
import com.naver.zentemex.utils.uppercaseUs
import java.util.Hashtable
import kotlin.math.min
import com.naver.zentemex.utils.buildStreamSetId
import com.naver.zentemex.utils.describeTrack

/**
 * @return an SMP token, or null if it could not be generated.
 */
fun generateSmpToken(tokenName: String?, expireTime: Long?, acl: String?, cdnType: String?): String? {
    val context = ZenteMex.installedConfigurationOrThrow.application
    val params = Hashtable<String, String>().apply {
        // LCDN and GS CDNs sign tokens with their own key pair
        val isLcdn = cdnType == "LCDN" || cdnType == "GS"
        // Missing values fall back to a default token name and to an ACL covering every path.
        this["token_name"] = (tokenName ?: "__bgda__")
        // A null expire time becomes the string "null" in the parameters.
        this["window_seconds"] = expireTime.toString()
        this["acl"] = (acl ?: "/*")
        // The key and the salt are chosen together from the same CDN branch, so they must stay
        // paired.
        this["key"] = when {
            isLcdn -> NativeSupport.getKey(context, 10)
            else -> NativeSupport.getKey(context, 5)
        }
        this["salt"] = when {
            isLcdn -> NativeSupport.getKey(context, 11)
            else -> NativeSupport.getKey(context, 6)
        }
    }

    // Any failure is logged and turned into null. For SMP this makes liveContentProtectionOf drop
    // the protection altogether.
    return runCatching { AkamaiToken2.generateToken(params) }.onFailure { Logger.error("LIVE", "Failed to generate SMP token!", it) }.getOrNull()
}

/**
 * [Live.Meta]의 streamSeq로 만들어진 Content Id
 */
val Live.Meta.contentId: String
    get() = streamSeq.toString()

/**
 * Uses the shorter side, so both 1920x1080 and 1080x1920 give 1080. A missing width or height
 * counts as 0, which makes the resolution 0.
 */
val Live.Track.resolution: Int
    get() = min(this.videoWidth ?: 0L, this.videoHeight ?: 0L).toInt().validQualityLevel

/**
 * Heights above 150 are rounded down to a multiple of 10, so 1088 becomes 1080 and 724 becomes
 * 720. Values of 150 or less, such as 144, are kept as they are.
 */
private val Int.validQualityLevel: Int
    get() = if (this > 150) this - (this % 10) else this


/**
 * Algorithm names are matched exactly. The caller lowercases them first, and unknown names give no
 * protection.
 */
internal fun liveContentProtectionOf(algorithm: String?, suTokenName: String? = null, suExpireSeconds: Long? = 32400, suAcl: String? = null, cdnType: String? = null): ContentProtection? {
    val system = when (algorithm) {
        "akamai-gda" -> ProtectionSystem.SECURE_LIVE_GDA
        "akamai-smp" -> ProtectionSystem.SECURE_LIVE_SMP
        else -> null
    }
    return liveContentProtectionOf(system, suTokenName, suExpireSeconds, suAcl, cdnType)
}

internal fun liveContentProtectionOf(protectionSystem: ProtectionSystem?, suTokenName: String? = null, suExpireSeconds: Long? = 32400, suAcl: String? = null, cdnType: String? = null): ContentProtection? {
    return when (protectionSystem) {
        ProtectionSystem.SECURE_LIVE_GDA -> ContentProtection(ProtectionSystem.SECURE_LIVE_GDA)
        ProtectionSystem.SECURE_LIVE_SMP -> {
            val token = generateSmpToken(suTokenName, suExpireSeconds, suAcl, cdnType)
            // Without a token, no SMP protection is returned. The caller then adds nothing for it.
            if (token != null) {
                ContentProtection(ProtectionSystem.SECURE_LIVE_SMP, params = mapOf("token" to token))
            } else {
                null
            }
        }
        else -> null
    }
}

internal fun String.liveStatusOf(): LiveStatus? {
    // Matches enum names case-insensitively. An unknown status gives null.
    return LiveStatus.values().find { it.name.equals(this, ignoreCase = true) }
}

/**
 * @param apiStage api 호출을 위한 스테이지
 * @return [Live.PlayInfo]와 매핑되는 [Media]
 */
internal fun mediaOf(playInfo: Live.PlayInfo, liveId: String? = playInfo.meta.liveId, apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE): Media {
    fun Live.Media.contentProtectionsOf(): List<ContentProtection> {
        return buildList {
            contentProtection?.let {
                liveContentProtectionOf(
                        algorithm = it.algorithm?.toLowerCaseUs(),
                        suTokenName = it.suTokenName,
                        suExpireSeconds = it.suExpireSeconds,
                        suAcl = it.suAcl,
                        cdnType = playInfo.meta.cdnInfo.cdnType
                )?.let { protection -> add(protection) }
            }
            // Widevine is added in addition to any secure-live protection, not instead of it.
            if (drm?.contains("Widevine", ignoreCase = true) == true) {
                add(
                        ContentProtection(ProtectionSystem.WIDEVINE, null, null)
                )
            }
        }
    }

    fun apiOf(): MediaApi {
        val defaultHmac = Live.hmacUriOf(apiStage)
        // Only the first API named "watching" is used. It is signed with the stage's default HMAC
        // key.
        val watching = playInfo.api?.firstOrNull { it.name == "watching" }?.path?.toUriFromString()?.let {
            MediaApi.Detail(uri = it, hmacKey = defaultHmac.hmac)
        }
        val pollingStatus = run {
            // Without a live id, no polling-status API is offered.
            if (liveId.isNullOrEmpty()) {
                null
            } else {
                MediaApi.Detail(
                        uri = defaultHmac.uri.buildUri {
                            appendEncodedPath("livecloud/lives/v2/$liveId/polling-status")
                        },
                        hmacKey = defaultHmac.hmac
                )
            }
        }

        return MediaApi(
                stage = apiStage,
                details = listOfNotNull(
                        watching?.let { MediaApi.KEY_WATCHING to it },
                        pollingStatus?.let { MediaApi.KEY_STATUS to it }
                ).toMap()
        )
    }

    fun metaOf(): MediaMeta {
        return MediaMeta(
                liveId = liveId,
                contentId = playInfo.meta.contentId,
                videoId = playInfo.meta.videoId ?: liveId,
                providerName = playInfo.serviceMeta?.subject,
                startTime = playInfo.live?.open?.let { parseTime(it) } ?: playInfo.live?.start?.let { parseTime(it) } ?: 0L,
                liveStatus = playInfo.live?.status?.liveStatusOf(),
                isTimeMachine = playInfo.live?.timeMachine == true,
                serviceId = "com.naver.live"
        )
    }

    fun resourceOf(): MediaResource {
        val coverImage = playInfo.serviceMeta?.coverImgUrl?.toUriFromString()
        val thumbnails = when {
            playInfo.thumbnail != null && playInfo.thumbnail.timeMachineThumbnailTemplate != null -> {
                val template = playInfo.thumbnail.timeMachineThumbnailTemplate
                playInfo.thumbnail.types.map {
                    val replace = template.replace("{type}", it)
                    // A non-numeric thumbnail type gives an interval of 0.
                    val interval = it.toIntOrNull() ?: 0
                    // The thumbnail timestamp uses the start time, not the open time used in the
                    // meta.
                    val openTs = playInfo.live?.start?.let { parseTime(it) } ?: 0L
                    LiveThumbnail(replace, interval, openTs)
                }
            }
            else -> emptyList()
        }
        return MediaResource(
                coverImage = coverImage,
                liveThumbnails = thumbnails
        )
    }

    fun adRequestOf(): MediaAdRequest? {
        return playInfo.serviceMeta?.advertise?.let {
            // An advertise entry without a URL yields no ad request at all.
            val url = it.url ?: return null
            MediaAdRequest(adSystem = adSystemOf(it.info), adTagUri = url)
        }
    }

    val multiTrackSet = playInfo.multiTrackSetOf()

    val projection = MediaDimension(
            projection = if (multiTrackSet != null) {
                MediaProjectionType.PROJECTION_MULTIVIEW
            } else {
                MediaProjectionType.PROJECTION_PLAIN
            }
    )

    fun mediaStreamSetOf(index: Int, media: Live.Media): List<MediaStreamSet> {
        val tracks = media.encodingTrack ?: return emptyList()

        // Audio is ordered by bitrate, highest first, and then by channel count, lowest first, for
        // equal bitrates.
        val audioTracks = tracks.groupBy {
            it.audioOnly
        }[true].orEmpty().sortedWith(
                compareByDescending<Live.Track> { it.audioBitRate }.thenBy {
                    it.audioChannel
                }
        )

        // Video is ordered by resolution, then by bitrate, both highest first.
        val videoPredicate: Comparator<Live.Track> = compareByDescending<Live.Track> {
            it.resolution
        }.thenByDescending {
            it.videoBitRate
        }

        val videoTracks = tracks.groupBy {
            it.audioOnly
        }[false].orEmpty().sortedWith(videoPredicate)

        if (videoTracks.isEmpty() && audioTracks.isEmpty()) {
            return emptyList()
        }

        val streamPath = media.path?.toUriFromString()
        // An explicit protocol field wins, matched case-insensitively. Otherwise the protocol is
        // inferred from the stream URI, or from Uri.EMPTY when there is no path.
        val protocol = when (media.protocol?.uppercaseUs()) {
            "HLS" -> MediaStreamProtocol.HLS
            "DASH" -> MediaStreamProtocol.DASH
            else -> MediaStreamProtocol.fromUri(streamPath ?: Uri.EMPTY)
        }

        val protection = media.contentProtectionsOf()

        // 하나의 그룹을 만드는 영상들. 영상이 없다면 오디오가 그룹이 됩니다.
        val mediaStreams = mutableListOf<MediaStream>()
        val audioMediaStreams = mutableListOf<MediaStream>()

        // The adaptive entry is added before any per-track entry, so it is always the first stream
        // of its set.
        if (streamPath != null) {
            if (videoTracks.isNotEmpty()) {
                // CMCD with hash is enabled only for DASH, here and for every per-track stream.
                val useCmcdWithHash = protocol == MediaStreamProtocol.DASH

                mediaStreams.add(MediaStream(
                        uri = streamPath,
                        track = VideoTrack(
                                id = buildAutoTrackId(index)
                        ),
                        protections = protection,
                        cmcdWithHash = useCmcdWithHash,
                        protocol = protocol
                ))
            } else if (audioTracks.size > 1) {
                // no video streams, use this as main stream
                val useCmcdWithHash = protocol == MediaStreamProtocol.DASH

                audioMediaStreams.add(MediaStream(
                        uri = streamPath,
                        track = AudioTrack(
                                id = buildAutoTrackId(index, isAudio = true),
                                bitrate = 0,
                                isAdaptive = true
                        ),
                        protections = protection,
                        cmcdWithHash = useCmcdWithHash,
                        protocol = protocol
                ))
            }
        }

        val mediaStreamSets = mutableListOf<MediaStreamSet>()
        var streamSetIndex = index

        // Video part
        videoTracks.forEachNeighbored { i, track, _, nextTrack ->
            val trackUri = when {
                // When the media has its own path, the adaptive stream added above carries that
                // URI, and each track gets Uri.EMPTY. Without a media path, a track with no path
                // of its own is skipped.
                streamPath == null -> track.path?.toUriFromString()
                else -> Uri.EMPTY
            } ?: return@forEachNeighbored

            val id = "stream_${streamSetIndex}_${i}_${track.encodingTrackId}"
            val resolution = track.resolution
            val useCmcdWithHash = protocol == MediaStreamProtocol.DASH
            // Tracks are sorted by resolution in descending order, so equal resolutions sit next
            // to each other. Every one but the last of a run gets a "+", for example "720p+" then
            // "720p".
            val label = "${resolution}p${if (nextTrack != null && nextTrack.resolution == resolution) "+" else ""}"

            val videoTrack = VideoTrack(
                    id = id,
                    bitrate = track.videoBitRate?.toInt() ?: 0,
                    width = track.videoWidth?.toInt() ?: -1,
                    height = track.videoHeight?.toInt() ?: -1,
                    frameRate = track.videoFrameRate?.toFloat() ?: 0f,
                    resolution = resolution,
                    isAdaptive = false,
                    displayName = label,
                    codecs = track.videoCodec?.let {
                        "video/${it.toLowerCaseUs()}"
                    }
            )

            mediaStreams.add(MediaStream(
                    uri = trackUri,
                    track = videoTrack,
                    protections = protection,
                    cmcdWithHash = useCmcdWithHash,
                    protocol = protocol
            ))
        }

        if (mediaStreams.isNotEmpty()) {
            // NOTE 멀티뷰인 경우 ID는 multiViewTrackInfo 에서 가져옴
            val streamSetId = run {
                // In multiview, the track id mapped to this media replaces the generated set id
                // when a mapping exists.
                val setId = buildStreamSetId(streamSetIndex, protocol)
                if (multiTrackSet != null) {
                    playInfo.multiViewTrackIdOf(media) ?: setId
                } else {
                    setId
                }
            }
            mediaStreamSets.add(MediaStreamSet(mediaStreams, streamSetId))
            // Incremented only when a video set was added, so the audio set takes the next index
            // and never shares the video set's id.
            streamSetIndex++
        }

        // Audio part
        audioTracks.forEachNeighbored { i, track, _, _ ->
            val trackUri = track.path?.toUriFromString() ?: streamPath ?: return@forEachNeighbored

            val id = "stream_${streamSetIndex}_${i}_${track.encodingTrackId}"
            val bandwidth = track.audioBitRate?.toInt() ?: 0
            // A missing channel count is assumed to be 2 (stereo).
            val channelCount = track.audioChannel?.toInt() ?: 2
            val label = describeTrack(
                    false,
                    null,
                    bandwidth,
                    channelCount
            )

            val codecs = track.audioCodec?.let {
                "audio/${it.toLowerCaseUs()}"
            }

            val useCmcdWithHash = protocol == MediaStreamProtocol.DASH
            val sampleRate = track.audioSamplingRate?.toInt() ?: -1

            val audioTrack = AudioTrack(
                    id = id,
                    bitrate = bandwidth,
                    displayName = label,
                    channelCount = channelCount,
                    isAdaptive = false,
                    codecs = codecs,
                    sampleRate = sampleRate
            )

            audioMediaStreams.add(MediaStream(
                    uri = trackUri,
                    track = audioTrack,
                    protections = protection,
                    cmcdWithHash = useCmcdWithHash,
                    protocol = protocol
            ))
        }

        if (audioMediaStreams.isNotEmpty()) {
            val streamSetId = buildStreamSetId(streamSetIndex, protocol)
            mediaStreamSets.add(MediaStreamSet(audioMediaStreams, streamSetId))
        }

        return mediaStreamSets
    }

    fun streamSetsOf(): List<MediaStreamSet> {
        val streamSets = ArrayList<MediaStreamSet>()
        val encryptedStreamSets = ArrayList<MediaStreamSet>()

        // FairPlay entries are skipped entirely and do not count toward the set index.
        playInfo.media?.forEach { media ->
            if ("FairPlay".equals(media.drm, ignoreCase = true)) {
                // Live의 경우 FairPlay 지원되지 않음
                return@forEach
            }

            // The index is the number of sets already built from earlier media entries. This keeps
            // stream and set ids unique across all entries of playInfo.media.
            val alreadyBuiltStreamSets = streamSets.size + encryptedStreamSets.size
            val mediaStreamSets = mediaStreamSetOf(alreadyBuiltStreamSets, media)

            mediaStreamSets.forEach {
                // A set goes to the encrypted list only when every stream in it is encrypted. A
                // mix of plain and encrypted streams counts as plain.
                val sets = if (it.mediaStreams.all { stream -> !stream.protections.isNullOrEmpty() }) {
                    encryptedStreamSets
                } else {
                    streamSets
                }

                sets.add(it)
            }
        }

        // Encrypted sets are appended after all plain sets, so plain sets always come first in the
        // result, whatever the media order.
        streamSets.addAll(encryptedStreamSets)

        return streamSets
    }

    val meta = metaOf()

    val streamSets = streamSetsOf()
    // Empty stream sets are accepted for lives that have not started or have ended. Only a STARTED
    // live with nothing playable throws.
    if (streamSets.isEmpty()
            && meta.liveStatus == LiveStatus.STARTED) {
        throw ZenteMexException.from(IllegalArgumentException("LivePlayInfo.media is null"))
    }

    return Media(
            streamSets = streamSets,
            isLive = true,
            dimension = projection,
            multiTrackSet = multiTrackSet,
            adRequest = adRequestOf(),
            api = apiOf(),
            meta = meta,
            resource = resourceOf()
    )
}

/**
 * @return live.media 목록에서 [MultiTrack] 에 해당하는 [MultiTrackSet] 정보를 생성해 반환한다.
 */
private fun Live.PlayInfo.multiTrackSetOf(): MultiTrackSet? {
    val templates = multiview
    if (templates.isNullOrEmpty()) {
        return null
    }

    return run {
        fun Live.Media.tracksOf(): List<MultiTrack> {
            val encodingTracks = encodingTrack
            if (encodingTracks.isNullOrEmpty()) {
                return emptyList()
            }

            return buildList {
                encodingTracks.filter {
                    it.multiviewTemplateId != null && it.multiviewTrackInfoId != null
                }.groupBy {
                    it.multiviewTemplateId!! to it.multiviewTrackInfoId!!
                }.ifEmpty {
                    return emptyList()
                }.forEach { (keys, tracks) ->
                    val (templateId, trackInfoId) = keys
                    // Groups whose template or track info cannot be found are silently skipped.
                    val template = templates.firstOrNull { templateId == it.multiviewTemplateId }
                            ?: return@forEach
                    val trackInfo = template.multiviewTrackInfo.firstOrNull { trackInfoId == it.multiviewTrackInfoId }
                            ?: return@forEach

                    if (tracks.isEmpty()) {
                        return@forEach
                    }

                    // A null or empty mapping list still adds the track, only with a null layout.
                    val layout = trackInfo.frameIdAndTrackIdMappingList?.takeIf {
                        it.isNotEmpty()
                    }?.let { frames ->
                        val baseFrame = Frame(
                                width = template.canvas.composingCanvas.width,
                                height = template.canvas.composingCanvas.height
                        )
                        val children = template.composingFrameInfo.mapNotNull {
                            val frameId = it.frameId ?: return@mapNotNull null
                            // The frame id is used as an index into the mapping list. An
                            // out-of-range id drops that frame rather than failing.
                            val trackId = frames.getOrNull(frameId)
                            Frame(
                                    id = trackId ?: return@mapNotNull null,
                                    x = it.x ?: 0,
                                    y = it.y ?: 0,
                                    width = it.width,
                                    height = it.height
                            )
                        }

                        MultiTrackLayout(
                                composingFrame = baseFrame,
                                composingLayout = children
                        )
                    }

                    add(
                            MultiTrack(
                                    id = trackInfo.trackId,
                                    title = trackInfo.trackId,
                                    layout = layout
                            )
                    )
                }
            }
        }

        val tracks = buildList {
            media?.forEach {
                it.tracksOf().run {
                    if (isNotEmpty()) {
                        addAll(this)
                    }
                }
            }
        }

        // The first track that has a layout becomes the primary default. If no track has a layout,
        // the whole multi-track set is dropped, even when tracks exist.
        val defaultTrackIndex = tracks.indexOfFirst { it.layout != null }

        if (defaultTrackIndex < 0) {
            return null
        }

        // The track is copied with primary set and put back at the same index, so track order is
        // unchanged.
        val defaultTrack = tracks[defaultTrackIndex].copy(defaultTrack = true)

        // A live multiview has no media URL template; its tracks carry their own streams.
        MultiTrackSet(
                mediaUrlTemplate = "",
                multiTracks = tracks.toMutableList().also {
                    it[defaultTrackIndex] = defaultTrack
                }
        )
    }
}

/**
 * @return [Live.Media]의 인코딩 트랙과 맵핑된 multiview 트랙 ID를 반환한다.
 */
private fun Live.PlayInfo.multiViewTrackIdOf(media: Live.Media): String? {
    if (multiview.isNullOrEmpty()) {
        return null
    }

    val encodingTracks = media.encodingTrack
    if (encodingTracks.isNullOrEmpty()) {
        return null
    }

    for (track in encodingTracks) {
        if (track.multiviewTemplateId.isNullOrEmpty()
                || track.multiviewTrackInfoId.isNullOrEmpty()) {
            continue
        }

        val template = multiview.firstOrNull {
            it.multiviewTemplateId == track.multiviewTemplateId
        } ?: continue
        val trackInfo = template.multiviewTrackInfo.firstOrNull {
            it.multiviewTrackInfoId == track.multiviewTrackInfoId
        } ?: continue

        // The first encoding track whose ids resolve to a template and track info decides the
        // result. Later tracks are not consulted.
        return trackInfo.trackId
    }

    return null
}
