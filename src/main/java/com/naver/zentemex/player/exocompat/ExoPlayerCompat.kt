@file:JvmName("ExoPlayerCompat")

package com.naver.zentemex.player.exocompat

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation
import com.google.android.exoplayer2.source.dash.manifest.ServiceDescriptionElement
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.ByteArrayDataSink
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.TeeDataSource
import com.google.android.exoplayer2.util.Util
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimensionType
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.findIndex
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.TextTrack
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.createTrack as createAutoTrack
import com.naver.zentemex.player.quality.resolutionOf
import com.naver.zentemex.player.upstream.createDataSourceFactory
import com.naver.zentemex.player.upstream.createUriDataKeyGenerator
import com.naver.zentemex.utils.buildTrackName
import com.naver.zentemex.utils.createMediaText
import com.naver.zentemex.utils.forEachNeighbored
import com.naver.zentemex.utils.toUriFromString
import io.reactivex.Single
import java.io.ByteArrayInputStream
import java.util.UUID
import kotlin.math.abs
import kotlin.math.min

/**
 * True only for codec strings naming audio codecs and no video codec. For example, "mp4a.40.2" is
 * true, while "avc1.64001f,mp4a.40.2" is false.
 */
internal fun String.isAudioOnlyCodec() =
    Util.getCodecsOfType(this, C.TRACK_TYPE_VIDEO) == null && Util.getCodecsOfType(this, C.TRACK_TYPE_AUDIO) != null

fun mediaOf(
    media: Media,
    dashManifest: DashManifest,
    masterStream: MediaStream,
    index: Int,
    manifest: ByteArray
): Media {
    val builder = media.toBuilder()
    val mediaTexts = mutableListOf<MediaText>()
    // Embedded texts from an earlier pass are dropped and rebuilt from the manifest, so calling
    // this again does not duplicate them. Only external texts carry over.
    media.mediaTexts?.filter { !it.embedded }?.takeIf { it.isNotEmpty() }?.let { mediaTexts += it }

    // Without a period or adaptation set, the media is returned untouched, including its manifest
    // resource.
    val period = dashManifest.periods.firstOrNull() ?: return media
    val adaptationSets = period.adaptationSets.takeIf { it.isNotEmpty() } ?: return media

    adaptationSets
        .filter { it.type == C.TRACK_TYPE_TEXT }
        .flatMap { it.representations }
        .takeIf { it.isNotEmpty() }
        ?.map { it.format.toMediaText(it.baseUrl.toUriFromString(), true) }
        ?.let { mediaTexts += it }
    if (mediaTexts.isNotEmpty()) {
        builder.setMediaTexts(mediaTexts)
    }

    val manifestResource = media.manifestResource
    val key = createUriDataKeyGenerator().generate(masterStream.uri)
    val manifestStream = ByteArrayInputStream(manifest)
    val newManifestResource = when {
        manifestResource == null -> ManifestResource(mapOf(key to manifestStream))
        // The cached manifest for this key is replaced. remove before put keeps the key mapped to
        // the newest bytes only. The manifests are held as fresh streams over the given byte
        // array.
        manifestResource.streamMap != null -> manifestResource.copy(
            manifestResource.streamMap!!.toMutableMap().apply {
                remove(key)
                put(key, manifestStream)
            }
        )
        else -> manifestResource.copy(mapOf(key to manifestStream))
    }

    // index must point into media.streamSets, or this throws. The same index is written back at
    // the end.
    val streamSet = media.streamSets[index]
    var videoTracks = mutableListOf<VideoTrack>()
    val audioTracks = mutableListOf<AudioTrack>()
    val mediaDimensionType = media.mediaMeta.mediaDimensionType
    for (adaptationSet in adaptationSets.asSequence().filter { it.type != C.TRACK_TYPE_TEXT }) {
        for (representation in adaptationSet.representations) {
            when (val track = representation.format.createTrack(mediaDimensionType = mediaDimensionType)) {
                is VideoTrack -> videoTracks.add(track)
                is AudioTrack -> audioTracks.add(track)
            }
        }
    }
    // Sorting by resolution, then bitrate, both descending, puts tracks of equal resolution next
    // to each other. The "+" marking below relies on this order, because it only compares each
    // track with the next one.
    videoTracks = videoTracks.sortedWith(
        compareByDescending<VideoTrack> { it.resolution }.thenByDescending { it.bitrate }
    ).toMutableList()

    // A stream set holding only the master stream is expanded into one stream per track. A set
    // that already lists several streams is kept as it is, so earlier choices are not rebuilt.
    val mediaStreams = if (streamSet.mediaStreams.size == 1) {
        mutableListOf<MediaStream>().apply {
            add(masterStream)
            if (videoTracks.isNotEmpty()) {
                val videoStreams = mutableListOf<MediaStream>()
                // "+" marks the higher bitrate one of the tracks sharing a resolution
                videoTracks.forEachNeighbored { _, item, _, next ->
                    videoStreams.add(
                        masterStream.copy(
                            track = item.toBuilder()
                                .withDisplayName(
                                    buildTrackName(
                                        item,
                                        mediaDimensionType,
                                        if (next != null && next.resolution == item.resolution) "+" else ""
                                    )
                                )
                                .build()
                        )
                    )
                }
                addAll(videoStreams)
            }
            if (audioTracks.isNotEmpty()) {
                if (videoTracks.isNotEmpty()) {
                    // The auto audio entry is only added when video entries are present, so a pure
                    // audio list starts directly with its tracks.
                    add(masterStream.copy(track = createAutoTrack(index, true)))
                }
                addAll(audioTracks.map { masterStream.copy(track = it) })
            }
        }
    } else {
        streamSet.mediaStreams
    }

    val mediaStreamSets = media.streamSets.toMutableList()
    // Only the stream set at index is replaced. The other sets are kept as they were.
    mediaStreamSets[index] = streamSet.copy(mediaStreams)
    return builder.replaceStreamSets(mediaStreamSets).setManifestResource(newManifestResource).build()
}

fun mediaOf(
    media: Media,
    playlist: HlsPlaylist,
    masterStream: MediaStream,
    index: Int,
    manifest: ByteArray
): Media {
    // Only master playlists carry variants and renditions. Media playlists leave the media
    // unchanged.
    if (playlist !is HlsMasterPlaylist) {
        return media
    }
    val builder = media.toBuilder()
    val mediaTexts = mutableListOf<MediaText>()
    media.mediaTexts?.filter { !it.embedded }?.takeIf { it.isNotEmpty() }?.let { mediaTexts += it }

    playlist.subtitles
        ?.takeIf { it.isNotEmpty() }
        ?.map { it.format.toMediaText(it.url, true) }
        ?.let { mediaTexts += it }
    if (mediaTexts.isNotEmpty()) {
        builder.setMediaTexts(mediaTexts)
    }

    val manifestResource = media.manifestResource
    val key = createUriDataKeyGenerator().generate(masterStream.uri)
    val manifestStream = ByteArrayInputStream(manifest)
    val newManifestResource = when {
        manifestResource == null -> ManifestResource(mapOf(key to manifestStream))
        manifestResource.streamMap != null -> manifestResource.copy(
            manifestResource.streamMap!!.toMutableMap().apply {
                remove(key)
                put(key, manifestStream)
            }
        )
        else -> manifestResource.copy(mapOf(key to manifestStream))
    }

    // the auto track first, followed by the given streams bound to the master stream
    fun audioStreamsOf(streams: List<MediaStream>?): List<MediaStream> {
        if (streams.isNullOrEmpty()) {
            return emptyList()
        }
        val audioStreams = mutableListOf<MediaStream>()
        audioStreams.add(masterStream.copy(track = createAutoTrack(index, true)))
        audioStreams.addAll(streams.map { masterStream.copy(uri = it.uri, track = it.track) })
        return audioStreams
    }

    val streamSet = media.streamSets[index]
    // This list is empty when the playlist has no audio renditions. Otherwise it starts with the
    // auto audio entry.
    val audioStreams = audioStreamsOf(playlist.audios.toMediaStreams(true))
    val variantStreams = playlist.variants.toMediaStreams(media.mediaMeta.mediaDimensionType)
    val mediaStreams = if (streamSet.mediaStreams.size == 1) {
        mutableListOf<MediaStream>().apply {
            add(masterStream)
            addAll(variantStreams)
        }
    } else {
        (if (variantStreams.all { it.isAudioOnly }) {
            streamSet.mediaStreams.mergeAudioVariants(variantStreams)
        } else {
            streamSet.mediaStreams.mergeVideoVariants(variantStreams)
        }).toMutableList()
    }

    var hasVideo = false
    var hasAudio = false
    for (stream in mediaStreams) {
        when (stream.track) {
            is VideoTrack -> hasVideo = true
            is AudioTrack -> hasAudio = true
        }
    }
    // Separate audio renditions are appended only when the list does not already offer both video
    // and audio tracks.
    if (!(hasVideo && hasAudio) && audioStreams.isNotEmpty()) {
        mediaStreams.addAll(audioStreams)
    }

    val mediaStreamSets = media.streamSets.toMutableList()
    mediaStreamSets[index] = streamSet.copy(mediaStreams)
    return builder.replaceStreamSets(mediaStreamSets).setManifestResource(newManifestResource).build()
}

/**
 * A null atom gives null without parsing.
 */
fun parsePsshSystemId(atom: ByteArray?): UUID? =
    atom?.let { PsshAtomUtil.parseUuid(it) }

/**
 * Each format is logged at error level so it shows regardless of log filtering, wrapped in
 * brackets with nesting shown by indent.
 */
internal fun TrackGroup.print(tag: String? = null, indent: String = "") {
    val logTag = tag ?: "TrackGroup"
    if (length == 0) {
        Logger.error(logTag, "$indent[]")
        return
    }
    Logger.error(logTag, "$indent[")
    for (i in 0 until length) {
        Logger.error(logTag, "$indent  ${getFormat(i)}")
    }
    Logger.error(logTag, "$indent]")
}

internal fun TrackGroupArray.print(tag: String? = null, indent: String = "") {
    val logTag = tag ?: "TrackGroupArray"
    if (length == 0) {
        Logger.error(logTag, "$indent[]")
        return
    }
    Logger.error(logTag, "$indent[")
    for (i in 0 until length) {
        get(i).print(tag, "$indent  ")
    }
    Logger.error(logTag, "$indent]")
}

internal fun ExoTrackSelection.print(tag: String? = null, indent: String = "") {
    Logger.error(tag ?: "TrackSelection", "$indent: ${selectedFormat}")
}

internal fun TrackSelectionArray.print(tag: String? = null) {
    val logTag = tag ?: "TrackSelectionArray"
    if (length == 0) {
        Logger.error(logTag, "[]")
        return
    }
    Logger.error(logTag, "[")
    for (i in 0 until length) {
        (get(i) as? ExoTrackSelection)?.print(tag, "  ")
    }
    Logger.error(logTag, "]")
}

/**
 * systemId must be a valid UUID string, or UUID.fromString throws.
 */
fun buildPssh(protectionSystem: ProtectionSystem, data: ByteArray): ByteArray =
    PsshAtomUtil.buildPsshAtom(UUID.fromString(protectionSystem.systemId), data)

fun buildPsshWithKids(protectionSystem: ProtectionSystem, kids: Array<UUID>?, data: ByteArray?): ByteArray =
    PsshAtomUtil.buildPsshAtom(UUID.fromString(protectionSystem.systemId), kids, data)

/**
 * Unknown values keep the raw number in the name for logs.
 */
val Int.stateName: String
    get() = when (this) {
        Player.STATE_IDLE -> "STATE_IDLE"
        Player.STATE_BUFFERING -> "STATE_BUFFERING"
        Player.STATE_READY -> "STATE_READY"
        Player.STATE_ENDED -> "STATE_ENDED"
        else -> "STATE_UNKNOWN[${this}]"
    }

private fun Format.toStream(
    url: Uri? = null,
    isAudio: Boolean = false,
    mediaDimensionType: MediaDimensionType = MediaDimensionType.DIMENSION_NORMAL
): MediaStream? {
    return createTrack(isAudio, mediaDimensionType)
        ?.let {
            MediaStream(uri = url ?: Uri.EMPTY, track = it)
        }
}

fun List<HlsMasterPlaylist.Variant>.toMediaStreams(
    mediaDimensionType: MediaDimensionType = MediaDimensionType.DIMENSION_NORMAL
): List<MediaStream> = asSequence()
    .filterNot { (it.format.roleFlags and C.ROLE_FLAG_TRICK_PLAY) == C.ROLE_FLAG_TRICK_PLAY }
    .sortedWith(
        compareByDescending<HlsMasterPlaylist.Variant> { getQualityScore(it.format) }
            .thenByDescending { it.format.bitrate }
    )
    .mapIndexedNotNull { _, variant ->
        variant.format.toStream(variant.url, mediaDimensionType = mediaDimensionType)
    }
    .toList()

/**
 * Returns null, not an empty list, for no renditions. Callers then add no audio entries at all.
 */
fun List<HlsMasterPlaylist.Rendition>.toMediaStreams(isAudio: Boolean): List<MediaStream>? =
    takeIf { it.isNotEmpty() }?.mapIndexedNotNull { _, rendition ->
        rendition.format.toStream(rendition.url ?: Uri.EMPTY, isAudio)
    }

private fun Format.toMediaText(url: Uri?, embedded: Boolean = false) =
    createMediaText(language, id ?: "", url, embedded)

private fun Format.createTrack(
    isAudio: Boolean = false,
    mediaDimensionType: MediaDimensionType = MediaDimensionType.DIMENSION_NORMAL
): Track? {
    // audio when only audio codecs come without a video height, or when an audio rendition has no codecs
    val isAudioContent = (Util.getCodecsOfType(codecs, C.TRACK_TYPE_AUDIO) != null && height <= 0) ||
            (codecs.isNullOrEmpty() && isAudio)
    // Audio content becomes an audio track. Everything else is tried as video.
    return createTrack(this, if (isAudioContent) C.TRACK_TYPE_AUDIO else C.TRACK_TYPE_VIDEO)
        ?.let { track ->
            val resolvedTrack = if (track is VideoTrack) {
                // Video tracks get the quality score as their resolution, so sorting and "+"
                // marking use the same measure as HLS variants.
                val resolution = getQualityScore(this)
                track.toBuilder().setResolution(resolution).build()
            } else {
                track
            }
            val displayName = buildTrackName(track, mediaDimensionType)
            resolvedTrack.toBuilder().withDisplayName(displayName).build()
        }
}

private fun List<MediaStream>.mergeAudioVariants(variantsStreams: List<MediaStream>): List<MediaStream> {
    val audioVariants = variantsStreams.filter { (it.track as? AudioTrack) != null }
    // With at most one audio variant there is nothing to choose between, so the streams are
    // returned unchanged.
    if (audioVariants.size <= 1) {
        return this
    }
    return map { stream ->
        if (!stream.track.isAdaptive) {
            val audioTrack = stream.track as? AudioTrack
            if (audioTrack != null) {
                // best match first, then the closest bitrate
                val variant = audioVariants.minWithOrNull(
                    compareByDescending<MediaStream> { checkNotNull(it.track as? AudioTrack).matchScore(audioTrack) }
                        .thenBy { abs(audioTrack.bitrate - it.track.bitrate) }
                )
                if (variant != null) {
                    // An existing stream URI is kept. The variant's URI is used only when the
                    // stream has none.
                    val uri = if (stream.uri == Uri.EMPTY) variant.uri else stream.uri
                    val builder = audioTrack.toBuilder().apply {
                        val variantTrack = variant.track as AudioTrack
                        // Only positive or non-empty variant values overwrite the stream's own.
                        // Unknown values such as zero or Format.NO_VALUE leave the current value
                        // in place.
                        if (variantTrack.channelCount > 0) {
                            setChannelCount(variantTrack.channelCount)
                        }
                        if (variantTrack.bitrate > 0) {
                            withBitrate(variantTrack.bitrate)
                        }
                        if (variantTrack.sampleRate > 0) {
                            setSampleRate(variantTrack.sampleRate)
                        }
                        variantTrack.language?.takeIf { it.isNotEmpty() }?.let { setLanguage(it) }
                        variantTrack.codecs?.takeIf { it.isNotEmpty() }?.let { withCodecs(it) }
                        variantTrack.mimeType?.takeIf { it.isNotEmpty() }?.let { withMimeType(it) }
                    }
                    return@map stream.copy(uri = uri, track = builder.build())
                }
            }
        }
        stream
    }
}

private fun List<MediaStream>.mergeVideoVariants(variantStreams: List<MediaStream>): List<MediaStream> {
    val videoTracks = variantStreams.mapNotNull { it.track as? VideoTrack }
    // As with audio, one or zero video variants leave the streams unchanged.
    if (videoTracks.size <= 1) {
        return this
    }
    return map { stream ->
        if (!stream.track.isAdaptive) {
            // Non-positive resolution or bitrate is passed on as null, meaning unknown, for the
            // match.
            val resolution = (stream.track as? VideoTrack)?.resolution?.takeIf { it > 0 }
            val bitrate = (stream.track as? VideoTrack)?.bitrate?.takeIf { it > 0 }
            val variantIndex = videoTracks.findIndex(resolution, bitrate)
            if (variantIndex != null) {
                val variant = variantStreams[variantIndex]
                // Keeps the stream's URI unless it is empty.
                val uri = if (stream.uri == Uri.EMPTY) variant.uri else stream.uri
                val builder = stream.track.toBuilder().apply {
                    variant.track.codecs?.takeIf { it.isNotEmpty() }?.let { withCodecs(it) }
                    variant.track.bitrate.takeIf { it > 0 }?.let { withBitrate(it) }
                }
                return@map stream.copy(uri = uri, track = builder.build())
            }
        }
        stream
    }
}

internal fun DashManifest.copy(
    availabilityStartTimeMs: Long = this.availabilityStartTimeMs,
    durationMs: Long = this.durationMs,
    minBufferTimeMs: Long = this.minBufferTimeMs,
    dynamic: Boolean = this.dynamic,
    minUpdatePeriodMs: Long = this.minUpdatePeriodMs,
    timeShiftBufferDepthMs: Long = this.timeShiftBufferDepthMs,
    suggestedPresentationDelayMs: Long = this.suggestedPresentationDelayMs,
    publishTimeMs: Long = this.publishTimeMs,
    programInformation: ProgramInformation? = this.programInformation,
    utcTiming: UtcTimingElement? = this.utcTiming,
    serviceDescription: ServiceDescriptionElement? = this.serviceDescription,
    location: Uri? = this.location,
    periods: List<Period> = this.periods
) = DashManifest(
    availabilityStartTimeMs,
    durationMs,
    minBufferTimeMs,
    dynamic,
    minUpdatePeriodMs,
    timeShiftBufferDepthMs,
    suggestedPresentationDelayMs,
    publishTimeMs,
    programInformation,
    utcTiming,
    serviceDescription,
    location,
    periods
)

fun HlsMasterPlaylist.copy(
    baseUri: String? = this.baseUri,
    tags: List<String> = this.tags,
    variants: List<HlsMasterPlaylist.Variant> = this.variants,
    videos: List<HlsMasterPlaylist.Rendition> = this.videos,
    audios: List<HlsMasterPlaylist.Rendition> = this.audios,
    subtitles: List<HlsMasterPlaylist.Rendition> = this.subtitles,
    closedCaptions: List<HlsMasterPlaylist.Rendition> = this.closedCaptions,
    muxedAudioFormat: Format? = this.muxedAudioFormat,
    muxedCaptionFormats: List<Format>? = this.muxedCaptionFormats,
    hasIndependentSegments: Boolean = this.hasIndependentSegments,
    variableDefinitions: Map<String, String> = this.variableDefinitions,
    sessionKeyDrmInitData: List<DrmInitData> = this.sessionKeyDrmInitData
): HlsMasterPlaylist = HlsMasterPlaylist(
    baseUri ?: "",
    tags,
    variants,
    videos,
    audios,
    subtitles,
    closedCaptions,
    muxedAudioFormat,
    muxedCaptionFormats,
    hasIndependentSegments,
    variableDefinitions,
    sessionKeyDrmInitData
)

@JvmName("copyHlsPlaylist")
fun HlsPlaylist.copy(): HlsPlaylist {
    return if (this is HlsMediaPlaylist) {
        this.copyWith(startTimeUs, discontinuitySequence)
    } else {
        (this as HlsMasterPlaylist).copy()
    }
}

/**
 * The new start offset is counted back from the playlist end. Segments are summed from the last
 * one until the sum reaches defaultOffsetUs, and the start becomes durationUs minus that sum. For
 * segments of 6s, 6s, 6s (durationUs 18s) and defaultOffsetUs 10s, the sum reaches 12s at the
 * second-to-last segment, so the start is 6s. If all segments together stay below defaultOffsetUs,
 * the start offset stays C.TIME_UNSET.
 */
fun HlsMediaPlaylist.copyWith(defaultOffsetUs: Long): HlsMediaPlaylist {
    // start where the duration summed up from the last segment reaches defaultOffsetUs
    var newStartOffsetUs = C.TIME_UNSET
    var duration = 0L
    for (segment in segments.asReversed()) {
        duration += segment.durationUs
        // The comparison is >= so an offset equal to a segment boundary stops at that segment
        // rather than one further back.
        if (duration >= defaultOffsetUs) {
            newStartOffsetUs = durationUs - duration
            break
        }
    }
    // Only the start offset changes. Every other field, including the segment list, is passed
    // through from this playlist.
    return HlsMediaPlaylist(
        playlistType,
        baseUri,
        tags,
        newStartOffsetUs,
        preciseStart,
        startTimeUs,
        hasDiscontinuitySequence,
        discontinuitySequence,
        mediaSequence,
        version,
        targetDurationUs,
        partTargetDurationUs,
        hasIndependentSegments,
        hasEndTag,
        hasProgramDateTime,
        protectionSchemes,
        segments,
        trailingParts,
        serverControl,
        renditionReports
    )
}

@Suppress("IMPLICIT_CAST_TO_ANY")
fun createTrack(format: Format, exoTrackType: Int): Track? {
    return when (exoTrackType) {
        // With the default type, the kind of track is inferred from the format. Known width and
        // height make it video, a known channel count makes it audio, and anything else gives
        // null.
        C.TRACK_TYPE_DEFAULT -> when {
            format.width != Format.NO_VALUE && format.height != Format.NO_VALUE ->
                createTrack(format, C.TRACK_TYPE_VIDEO)
            format.channelCount != Format.NO_VALUE -> createTrack(format, C.TRACK_TYPE_AUDIO)
            else -> null
        }
        C.TRACK_TYPE_AUDIO -> AudioTrack(
            id = format.id ?: "audio:$format",
            bitrate = format.bitrate,
            language = format.language,
            displayName = format.label ?: "",
            channelCount = format.channelCount,
            selectionFlag = format.selectionFlags,
            isAdaptive = false,
            mimeType = format.sampleMimeType,
            codecs = format.codecs,
            sampleRate = format.sampleRate,
            containerMimeType = format.containerMimeType
        )
        C.TRACK_TYPE_VIDEO -> VideoTrack(
            id = format.id ?: "video:$format",
            bitrate = format.bitrate,
            width = format.width,
            height = format.height,
            frameRate = format.frameRate,
            selectionFlag = format.selectionFlags,
            isAdaptive = false,
            displayName = format.label ?: "${min(format.width, format.height)}",
            mimeType = format.sampleMimeType,
            codecs = format.codecs,
            containerMimeType = format.containerMimeType
        )
        C.TRACK_TYPE_TEXT -> TextTrack(
            id = format.id ?: "audio:$format",
            displayName = format.label,
            language = format.language ?: "",
            selectionFlag = format.selectionFlags,
            mimeType = format.containerMimeType
        )
        else -> null
    }
}

internal fun MediaItem.Builder.disableAdjustLivePlayback(): MediaItem.Builder = apply {
    setLiveMinPlaybackSpeed(1f)
    setLiveMaxPlaybackSpeed(1f)
}

fun fetchDashManifest(
    uri: Uri,
    mediaId: String? = null,
    manifestResource: ManifestResource? = null,
    contentProtections: List<ContentProtection>? = null
): Single<Pair<DashManifest, ByteArray>> =
    fetchManifest(uri, DashManifestParser(), mediaId, manifestResource, contentProtections)

fun fetchHlsPlaylist(
    uri: Uri,
    mediaId: String? = null,
    manifestResource: ManifestResource? = null,
    contentProtections: List<ContentProtection>? = null
): Single<Pair<HlsPlaylist, ByteArray>> {
    val parser = DefaultHlsPlaylistParserFactory().createPlaylistParser()
    return fetchManifest(uri, parser, mediaId, manifestResource, contentProtections)
}

private fun <T : Any> fetchManifest(
    uri: Uri,
    manifestParser: ParsingLoadable.Parser<T>,
    mediaId: String? = null,
    manifestResource: ManifestResource? = null,
    contentProtections: List<ContentProtection>? = null
): Single<Pair<T, ByteArray>> =
    Single.create<Pair<T, ByteArray>> { emitter ->
        val dataSink = ByteArrayDataSink()
        // Load errors and parse errors both end up in onFailure and reach the subscriber as an
        // error.
        runCatching {
            // The tee copies every byte read into dataSink, so the raw manifest is returned
            // alongside the parsed one.
            ParsingLoadable.load(
                TeeDataSource(
                    createDataSourceFactory(
                        ZenteMex.installedConfigurationOrThrow.context,
                        mediaId = mediaId,
                        manifestResource = manifestResource,
                        contentProtection = contentProtections
                    ).createDataSource(), dataSink
                ),
                manifestParser,
                DataSpec(uri),
                C.DATA_TYPE_MANIFEST
            )
        }.onSuccess { parsed ->
            if (!emitter.isDisposed) {
                // A parse that succeeded without captured bytes is still reported as an error, so
                // callers always get both values or neither.
                if (dataSink.data != null) {
                    emitter.onSuccess(parsed to dataSink.data!!)
                } else {
                    emitter.onError(IllegalStateException("fetchManifest: data is null"))
                }
            }
        }.onFailure { error ->
            if (!emitter.isDisposed) {
                emitter.onError(error)
            }
        }
    }

/**
 * Builds a list of the manifest's periods in index order.
 */
internal val DashManifest.periods: List<Period>
    get() {
        val periods = mutableListOf<Period>()
        for (index in 0 until periodCount) {
            periods.add(getPeriod(index))
        }
        return periods
    }

/**
 * The shorter side of the frame, so portrait and landscape of the same size compare equal.
 */
internal val Format.resolution: Int
    get() = min(width, height)

private fun getQualityScore(format: Format) = resolutionOf(format.width, format.height, format.bitrate)

internal fun DashManifest.intercept(interceptors: List<(DashManifest) -> DashManifest>? = null) =
    runCatching {
        // Interceptors run in list order, each one receiving the previous result. If any of them
        // throws, the error is logged and the unmodified manifest is returned.
        interceptors?.takeIf { it.isNotEmpty() }
            ?.fold(this) { interceptedManifest, interceptor -> interceptor(interceptedManifest) }
            ?: this
    }.onFailure {
        Logger.error("ExoPlayerCompat", "DashManifest : Intercept error = $it")
    }.getOrDefault(this)

fun HlsMasterPlaylist.intercept(
    interceptors: Array<(HlsMasterPlaylist) -> HlsMasterPlaylist>? = null
): HlsMasterPlaylist =
    runCatching {
        // A null array returns this playlist, and an empty array folds to it as well. A throwing
        // interceptor is logged and the original playlist is kept.
        interceptors?.fold(this) { interceptedPlaylist, interceptor -> interceptor(interceptedPlaylist) }
            ?: this
    }.onFailure {
        Logger.error("ExoPlayerCompat", "HlsMasterPlaylist : Intercept error = $it")
    }.getOrDefault(this)

// Track type values: 0 video, 1 audio, 2 text, -1 unknown
fun toTrackType(exoTrackType: Int) = when (exoTrackType) {
    C.TRACK_TYPE_AUDIO -> 1
    C.TRACK_TYPE_VIDEO -> 0
    C.TRACK_TYPE_TEXT -> 2
    else -> -1
}

/**
 * Reverses toTrackType. Any value outside 0..2 maps to unknown.
 */
fun toExoTrackType(trackType: Int) = when (trackType) {
    0 -> C.TRACK_TYPE_VIDEO
    1 -> C.TRACK_TYPE_AUDIO
    2 -> C.TRACK_TYPE_TEXT
    else -> C.TRACK_TYPE_UNKNOWN
}
