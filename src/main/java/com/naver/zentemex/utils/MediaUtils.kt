@file:JvmName("MediaUtils")

package com.naver.zentemex.utils

import android.media.MediaDrm
import android.net.Uri
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaDimensionType
import com.naver.zentemex.MediaStereoMode
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.ProtectionSystem
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.DownloadTrack
import com.naver.zentemex.player.quality.Track
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.asVideoQuality
import java.util.Locale
import java.util.UUID
import kotlin.math.min

fun isMediaNullOrEmpty(media: Media?): Boolean = media == null || media.isMediaEmpty()

fun isContentProtectionSupported(contentProtection: ContentProtection): Boolean =
    contentProtection.protectionSystem?.let { isProtectionSystemSupported(it) } ?: false

fun isProtectionSystemSupported(protectionSystem: ProtectionSystem): Boolean =
    if (protectionSystem.isFrameworkDrm()) {
        // Only framework DRM schemes are checked against MediaDrm; any other system is reported as
        // supported without a device check.
        MediaDrm.isCryptoSchemeSupported(UUID.fromString(protectionSystem.systemId))
    } else {
        true
    }

internal fun buildAutoTrackId(groupIndex: Int? = null, isAudio: Boolean = false): String = buildString {
    append(if (isAudio) "audio" else "video")
    // A null group index appends nothing, because buildString appends a null String as "null" only
    // if it is passed through; let returns null here and append(null as String?) writes "null".
    // Ids therefore read like "video_null_auto" when no index is given.
    append(groupIndex?.let { "_$it" })
    append("_auto")
}

internal fun buildAudioTrackId(groupIndex: Int?, index: Int, channelCount: Int): String = buildString {
    append("audio")
    append(groupIndex?.let { "_$it" })
    append("_$index")
    append("_$channelCount")
}

internal fun buildVideoTrackId(groupIndex: Int?, index: Int, resolution: Int): String = buildString {
    append("video")
    append(groupIndex?.let { "_$it" })
    append("_$index")
    append("_$resolution")
}

internal fun mapStreams(
    streamSets: List<MediaStreamSet>,
    transform: (MediaStream) -> MediaStream
): List<MediaStreamSet> = streamSets.map {
    it.copy(mediaStreams = it.mediaStreams.map(transform))
}

fun buildStreamSetId(index: Int, protocol: MediaStreamProtocol): String = "${index}_${protocol}"

/**
 * The set id takes its protocol from the first stream; an empty list uses UNKNOWN.
 */
fun createStreamSet(index: Int, mediaStreams: List<MediaStream>) = MediaStreamSet(
    mediaStreams,
    buildStreamSetId(index, mediaStreams.firstOrNull()?.protocol ?: MediaStreamProtocol.UNKNOWN)
)

fun createMediaText(language: String?, id: String, uri: Uri?, embedded: Boolean = false): MediaText {
    val ln = LocaleCompat.fromLanguage(language)
    return if (ln == null) {
        MediaText(id, uri)
    } else {
        MediaText(
            id = id,
            uri = uri,
            language = ln.locale.language,
            country = ln.locale.country,
            locale = ln.locale.toString(),
            displayName = ln.displayName,
            subLabel = ln.subLabel,
            embedded = embedded
        )
    }
}

fun formatResolution(resolutionString: String, mediaDimensionType: MediaDimensionType): String? =
    parseResolution(resolutionString)?.let { "$it${dimensionSuffix(mediaDimensionType)}" }

/**
 * Takes the first number found: the id, then the name, then the shorter side. A 1920x1080 track
 * with no digits leading its id or name resolves to 1080.
 */
fun resolveResolution(id: String, name: String, width: Int, height: Int): Int =
    parseResolution(id) ?: parseResolution(name) ?: min(width, height)

/**
 * Reads only the leading run of digits and stops at the first non-digit, so "720p" gives 720 and
 * "HD720" gives null. An empty string, or digits that add up to zero such as "0p", also give null.
 * Long digit runs overflow Int without any check.
 */
fun parseResolution(resolutionString: String): Int? {
    var num = 0
    for (char in resolutionString) {
        if (char.isDigit()) {
            num = num * 10 + Character.getNumericValue(char)
        } else {
            break
        }
    }
    return if (num == 0) null else num
}

internal fun applyProtection(dimension: MediaDimension, contentProtections: List<ContentProtection>?): MediaDimension =
    if (contentProtections.isNullOrEmpty() || dimension.isProtected) {
        dimension
    } else {
        dimension.copy(isProtected = true)
    }

fun findProtectionSystem(uuid: UUID): ProtectionSystem? = ProtectionSystem.values().find {
    it.systemId == uuid.toString()
}

/**
 * Each call returns a new random id, so two streams made from the same url never share a track id.
 */
fun createUniqueId(prefix: String): String = "${prefix}_${UUID.randomUUID()}"

fun createSingleStreamSets(mediaStream: MediaStream): List<MediaStreamSet> =
    listOf(MediaStreamSet(listOf(mediaStream), buildStreamSetId(0, mediaStream.protocol)))

@Suppress("LocalVariableName")
fun groupTracks(
    streamSets: List<MediaStreamSet>
): Pair<List<TrackGroup<VideoTrack>>, List<TrackGroup<AudioTrack>>> {
    // An empty input returns two empty lists instead of walking the sets.
    if (streamSets.isEmpty()) return emptyList<TrackGroup<VideoTrack>>() to
        emptyList<TrackGroup<AudioTrack>>()
    val _videoGroups = mutableListOf<TrackGroup<VideoTrack>>()
    val _audioGroups = mutableListOf<TrackGroup<AudioTrack>>()
    streamSets.forEach { streamSet ->
        val videoGroup = mutableListOf<VideoTrack>()
        val audioGroup = mutableListOf<AudioTrack>()
        streamSet.mediaStreams.forEach { stream ->
            when (val track = stream.track) {
                is VideoTrack -> videoGroup.add(track)
                is AudioTrack -> audioGroup.add(track)
            }
        }
        // A set gives a video group and an audio group under the same id when it has both kinds of
        // track; a set with neither adds no group.
        if (videoGroup.isNotEmpty()) {
            TrackGroup(
                streamSet.id,
                videoGroup,
                streamSet.bothTracks,
                streamSet.firstFlag,
                streamSet.protocol
            ).apply { _videoGroups.add(this) }
        }
        if (audioGroup.isNotEmpty()) {
            TrackGroup(
                streamSet.id,
                audioGroup,
                streamSet.bothTracks,
                streamSet.firstFlag,
                streamSet.protocol
            ).apply { _audioGroups.add(this) }
        }
    }
    return _videoGroups to _audioGroups
}

internal fun createVideoStream(
    url: String,
    resolution: Int = 0,
    isLowLatency: Boolean = false,
    contentProtections: List<ContentProtection>? = null
) =
    MediaStream(
        url.toUriFromString(),
        track = VideoTrack(
            id = createUniqueId("video"),
            resolution = resolution
        ),
        isLowLatency = isLowLatency,
        contentProtections = contentProtections
    )

fun asVideoQualities(trackGroup: TrackGroup<VideoTrack>): List<VideoQuality> =
    trackGroup.trackList.map { it.asVideoQuality() }

internal fun describeTrack(isAdaptive: Boolean, language: String?, bitrate: Int, channelCount: Int): String =
    buildString {
        if (isAdaptive) {
            append("AUTO")
        } else {
            language?.let {
                if (it.isNotEmpty()) {
                    // When the language can't be resolved, displayName is null and the literal
                    // "null " is appended.
                    append("${LocaleCompat.fromLanguage(it)?.displayName} ")
                }
            }
            if (bitrate > 0) {
                // The bitrate passes through msToSeconds and then is divided by 1000 again, so the
                // printed Mbps figure depends on how that helper scales it. The value is always
                // formatted with Locale.US so the decimal separator stays a dot.
                append("${String.format(Locale.US, "%.2f", bitrate.msToSeconds / 1000F)} Mbps ")
            }
            append(describeChannels(channelCount))
        }
    }

fun createAudioStream(
    url: String,
    bitrate: Int = -1,
    isLowLatency: Boolean = false,
    contentProtections: List<ContentProtection>? = null
) = AudioTrack(
    id = createUniqueId("audio"),
    bitrate = bitrate,
    isAdaptive = bitrate <= 0
).run {
    MediaStream(
        url.toUriFromString(),
        track = toBuilder().withDisplayName(buildTrackName(this)).build(),
        isLowLatency = isLowLatency,
        contentProtections = contentProtections
    )
}

internal fun isStereo(mediaDimension: MediaDimension): Boolean =
    mediaDimension.stereoMode == MediaStereoMode.STEREO_TOP_BOTTOM ||
            mediaDimension.stereoMode == MediaStereoMode.STEREO_LEFT_RIGHT

internal fun resolveDimension(stream: MediaStream, mediaDimension: MediaDimension): MediaDimension {
    return when {
        // Audio-only streams never carry a dimension, so protection and HDR are not applied to
        // them.
        stream.isAudioOnly -> MediaDimension.empty
        else -> {
            applyProtection(mediaDimension, stream.contentProtections).let {
                // Only an HDR type marked isHdr replaces the dimension's value; for SDR or
                // non-video tracks the dimension keeps its own hdrType.
                if ((stream.track as? VideoTrack)?.hdrType?.isHdr == true) {
                    it.copy(hdrType = (stream.track as? VideoTrack)?.hdrType!!)
                } else {
                    it
                }
            }
        }
    }
}

/**
 * 미디어의 [track]에 대해서 UI 상에 노출할 문자열을 생성한다. [dimensionType]은 비디오 트랙에 대해서 해상도 문자열 생성 시 참고하는 값이다.
 */
internal fun buildTrackName(
    track: Track,
    dimensionType: MediaDimensionType = MediaDimensionType.DIMENSION_NORMAL,
    extra: String = ""
) =
    when (track) {
        is VideoTrack -> "${track.resolution}${dimensionSuffix(dimensionType)}$extra"
        is AudioTrack -> describeTrack(
            track.isAdaptive,
            track.language,
            track.bitrate,
            track.channelCount
        )
        else -> track.displayName
    }

fun findStream(streamSets: List<MediaStreamSet>, predicate: (MediaStream) -> Boolean): MediaStream? =
    streamSets.asSequence().flatMap { it.mediaStreams }.firstOrNull(predicate)

fun findStreamAndIndexById(streamSets: List<MediaStreamSet>, id: String): Pair<MediaStream, Int>? =
    findStreamAndIndex(streamSets) { it.id == id }

fun findStreamAndIndex(
    streamSets: List<MediaStreamSet>,
    predicate: (MediaStream) -> Boolean
): Pair<MediaStream, Int>? {
    // The index returned is the position of the stream set in the list, not the stream's position
    // inside its set. The first match wins.
    streamSets.forEachIndexed { index, streamSet ->
        streamSet.mediaStreams.find(predicate)?.let { return it to index }
    }
    return null
}

/**
 * Looks up the set by the id of a stream inside it, not by the set's own id.
 */
fun findStreamSet(streamSets: List<MediaStreamSet>, id: String) =
    findStreamAndIndexById(streamSets, id)?.let { (_, index) ->
        streamSets[index]
    }

fun findAdaptiveStream(streams: List<MediaStream>) = streams.find { it.track.isAdaptive }

fun listAudioTracks(set: MediaStreamSet) =
    set.mediaStreams.mapNotNull { stream ->
        stream.track as? AudioTrack
    }

fun getAudioTrack(stream: MediaStream) = stream.track as? AudioTrack

fun getDownloadTrack(stream: MediaStream) = stream.track as? DownloadTrack

/**
 * Ads and live media have no media id.
 */
fun getMediaId(media: Media): String? =
    media.run { if (isAd || isLive) null else meta.id }

/**
 * 360 and 180 degree content uses an "s" suffix, so a 1080 track reads "1080s" instead of "1080p".
 */
fun dimensionSuffix(dimensionType: MediaDimensionType) =
    if (dimensionType == MediaDimensionType.DIMENSION_360 ||
        dimensionType == MediaDimensionType.DIMENSION_180
    ) {
        's'
    } else {
        'p'
    }

fun getVideoTrack(stream: MediaStream) = stream.track as? VideoTrack

fun listVideoTracks(set: MediaStreamSet) =
    set.mediaStreams.mapNotNull { stream ->
        stream.track as? VideoTrack
    }

/**
 * An empty set is not counted as audio-only here, while List.isAudioOnly returns true for an empty
 * list.
 */
val MediaStreamSet.isAudioOnlySet get() =
    mediaStreams.isNotEmpty() && mediaStreams.all { it.isAudioOnly }

fun List<MediaStream>.isAudioOnly() = all { it.isAudioOnly }

/**
 * Tracks that are neither video nor audio are ignored, so the result is true only when both kinds
 * occur.
 */
val List<MediaStream>.isAvMixed: Boolean
    get() {
        var hasVideo = false
        var hasAudio = false
        forEach { stream ->
            if (stream.track is VideoTrack) {
                hasVideo = true
            } else if (stream.track is AudioTrack) {
                hasAudio = true
            }
        }
        return hasVideo && hasAudio
    }

/**
 * A media whose sets all hold no streams counts as empty, the same as having no sets.
 */
fun Media.isMediaEmpty() =
    streamSets.isEmpty() || streamSets.all { it.mediaStreams.isEmpty() }

fun ProtectionSystem.isFrameworkDrm() =
    arrayOf(
        ProtectionSystem.WIDEVINE,
        ProtectionSystem.PLAYREADY,
        ProtectionSystem.COMMON,
        ProtectionSystem.CLEAR_KEY
    ).contains(this)

private fun describeChannels(channelCount: Int): String {
    // Zero or negative counts mean the channel count is unknown, so no channel label is added.
    if (channelCount <= 0) {
        return ""
    }
    return when (channelCount) {
        1 -> "Mono"
        2 -> "Stereo"
        // Both 6 and 7 channels are labelled as 5.1; 8 is 7.1; any other count above 2 falls back
        // to a plain "Surround".
        6, 7 -> "5.1 Surround"
        8 -> "7.1 Surround"
        else -> "Surround"
    }
}
