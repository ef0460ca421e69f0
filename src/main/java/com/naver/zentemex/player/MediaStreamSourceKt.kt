package com.naver.zentemex.player

import com.naver.zentemex.Feature
import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoTrack
import kotlin.math.abs
import com.naver.zentemex.utils.findStream
import com.naver.zentemex.utils.findStreamAndIndexById

/**
 * Builds the single-source stream description for one media. Fails fast on empty stream sets and
 * on sets that all lack streams.
 */
@Suppress("NAME_SHADOWING")
fun defaultMediaStreamSourceOf(
    media: Media,
    selectedTracks: Map<Int, String> = mapOf(),
    playbackParams: PlaybackParams? = null,
    adaptiveBlackList: Boolean = isCantPlayHls
): DefaultMediaStreamSource {
    val streamSets = media.streamSets
    require(streamSets.isNotEmpty()) { "streamSets are empty" }

    val preference = playbackParams?.initialVideoHeight
        ?: PlaybackParams.DEFAULT.initialVideoHeight

    // The video pick (key 0) wins over the audio pick (key 1) for choosing the stream set; -1
    // means nothing was requested.
    val selectedTrackId = selectedTracks[0] ?: selectedTracks[1]
    val requestedStreamSetIndex = selectedTrackId?.let {
        findStreamAndIndexById(streamSets, it)?.second
    } ?: -1

    // Fallback order: the requested set if it has streams, then the first HLS or DASH set if it
    // has streams, then any set with streams. A first HLS/DASH set with no streams is skipped, not
    // searched past.
    val streamSet = streamSets.getOrNull(requestedStreamSetIndex)?.takeIf { it.mediaStreams.isNotEmpty() }
        ?: streamSets.firstOrNull {
            it.protocol == MediaStreamProtocol.HLS || it.protocol == MediaStreamProtocol.DASH
        }?.takeIf { it.mediaStreams.isNotEmpty() }
        ?: streamSets.firstOrNull { it.mediaStreams.isNotEmpty() }
        ?: throw IllegalStateException("MediaStreams are empty")

    // Index is looked up by id, so duplicate set ids resolve to the first match.
    val selectedStreamSetIndex = streamSets.indexOfFirst { it.id == streamSet.id }
    // The requested video track's resolution is used as the target height only when positive;
    // otherwise the playback preference applies.
    val bitRate = selectedTracks[0]?.let {
        findStream(streamSets) { ms -> ms.trackId == it }
    }?.let {
        (it.track as? VideoTrack)?.resolution?.takeIf { it != 0 && it >= 0 }
    } ?: preference

    // Defaults to 128000 when no audio track was requested or it is not found.
    val audioBitrate = selectedTracks[1]?.let {
        findStream(streamSets) { ms -> ms.trackId == it }
    }?.track?.bitrate ?: 128000

    val selectedStream = streamSet.mediaStreams
        .selectStream(bitRate, audioBitrate, adaptiveBlackList)

    // Shadows the parameter with a mutable copy so the caller's map is never changed.
    val selectedTracks: MutableMap<Int, String?> = selectedTracks.toMutableMap()
    // Ads get no entries for track types 2 and 3; the null values stay in the map.
    if (media.isAd) {
        selectedTracks[2] = null
        selectedTracks[3] = null
    }
    // Only when the caller chose nothing is the start stream written back as the selection, so an
    // explicit choice is never overridden.
    if (selectedTrackId == null) {
        when (val starterTrack = selectedStream.track) {
            is VideoTrack -> {
                selectedTracks[0] = selectedStream.track.id
                // Prefers an adaptive audio track, else the one whose bitrate is nearest 128000,
                // e.g. 96000 over 256000.
                streamSet.mediaStreams
                        .mapNotNull { it.track as? AudioTrack }
                        .takeIf { it.isNotEmpty() }
                        ?.let { audioTracks: List<AudioTrack> ->
                            selectedTracks[1] = audioTracks.firstOrNull { it.isAdaptive }?.id
                                    ?: audioTracks.minBy { abs(it.bitrate - 128000) }?.id
                        }
            }
            is AudioTrack -> {
                selectedTracks[1] = selectedStream.trackId
            }
        }
    }

    return DefaultMediaStreamSource(
        streamSets = streamSets,
        multiTrackUrlTemplate = media.multiTrackSet.takeIf { !media.isAd }?.mediaUrlTemplate,
        textTracks = media.mediaTexts,
        audioNormalizeParams = if (media.features.contains(Feature.AUDIO_PROCESSOR)) media.audioNormalizeParams else null,
        isLive = media.isLive,
        startStream = selectedStream,
        selectedTrackGroup = selectedTracks.entries.mapNotNull { (type, id) -> id?.let { type to it } }.toMap(),
        selectedIndex = selectedStreamSetIndex,
        features = media.features.takeIf {
            "NAVER".equals(media.provider, ignoreCase = true)
        } ?: (media.features - Feature.INDEPENDENT_SEGMENTS),
        manifestResource = media.manifestResource.takeIf { !media.isAd },
        meta = media.meta.takeIf { !media.isAd },
        resource = media.resource,
        dimension = media.dimension
    ).apply {
        // Overwrites the template given in the constructor, and is null for live or ad media.
        multiTrackUrlTemplate = media.takeIf { !it.isLive && !it.isAd && !it.isLive }?.multiTrackSet?.mediaUrlTemplate
        isAd = media.isAd
    }.also {
        if (media.extras.isNotEmpty()) it.extra.putAll(media.extras)
    }
}

/**
 * When adaptive streams are not blacklisted, the first adaptive stream wins regardless of the
 * preferences.
 */
@Suppress("NAME_SHADOWING")
private fun List<MediaStream>.selectStream(
    preferenceHeight: Int,
    preferenceAudioBitrate: Int = 128000,
    adaptiveBlackList: Boolean = false
): MediaStream {
    return if (adaptiveBlackList) {
        // adaptive stream을 우선하지 않고 기본 규칙으로 선택
        selectDefaultStream(preferenceHeight, preferenceAudioBitrate)
    } else {
        firstOrNull { it.track.isAdaptive }
                ?: selectDefaultStream(preferenceHeight, preferenceAudioBitrate)
    }
}

private fun List<MediaStream>.selectDefaultStream(defaultQuality: Int, preferenceAudioBitrate: Int = 128000): MediaStream {
    // Audio-only lists pick by bitrate distance; an empty list would throw on last().
    return if (all { it.isAudioOnly }) {
        minBy { abs(it.track.bitrate - preferenceAudioBitrate) } ?: last()
    } else {
        MediaStreamSelector.selectStream(
            this,
            defaultQuality,
            MediaStreamSelector.SelectionPolicy.DEFAULT_HIGH,
            defaultQuality
        )
    }
}

/**
 * Builds a concatenated source only for two or more entries; a single entry is treated as plain
 * media.
 */
fun streamSourceOf(
    media: Media,
    selectedTracks: Map<Int, String> = mapOf(),
    playbackParams: PlaybackParams? = null
): MediaStreamSource {
    val mediaList = media.concatenatedMedia
    if (!mediaList.isNullOrEmpty() && mediaList.size > 1) {
        return ConcatenatedMediaStreamSource(
            mediaList.map { defaultMediaStreamSourceOf(it, selectedTracks, playbackParams) }
        )
    }
    return defaultMediaStreamSourceOf(media, selectedTracks, playbackParams)
}
