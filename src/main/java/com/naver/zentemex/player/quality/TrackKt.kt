package com.naver.zentemex.player.quality

import com.naver.zentemex.MediaText
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.trackselection.UniqueId
import com.naver.zentemex.utils.LocaleCompat
import com.naver.zentemex.utils.buildAutoTrackId
import com.naver.zentemex.utils.buildVideoTrackId

fun Int.toSelectionString(): String {
    return selectionStr()
}

/**
 * Builds the AUTO placeholder track for a group: an adaptive audio track with zero bitrate, or a
 * video track whose zero resolution marks it as AUTO.
 */
internal fun createTrack(groupIndex: Int, isAudio: Boolean = false): Track {
    return if (isAudio) {
        AudioTrack(
            buildAutoTrackId(groupIndex, true),
            bitrate = 0,
            displayName = "AUTO",
            isAdaptive = true
        )
    } else {
        VideoTrack(
            buildAutoTrackId(groupIndex),
            width = 0,
            height = 0,
            resolution = 0,
            displayName = "AUTO"
        )
    }
}

/**
 * Maps a track to the same index keys used by buildTrackIdMap: 0 video, 1 audio, 2 text, and -1
 * for any other subtype.
 */
fun Track.trackType(): Int {
    return when (this) {
        is VideoTrack -> 0
        is AudioTrack -> 1
        is TextTrack -> 2
        else -> -1
    }
}

/**
 * A null or empty list is logged as one line with "[]"; otherwise each track is logged on its own
 * line between brackets.
 */
internal fun List<Track>?.logTracks(logTag: String, indent: String = " ", key: String = "") {
    if (this.isNullOrEmpty()) {
        Logger.error(logTag, "$key $indent[]")
        return
    }
    Logger.error(logTag, "$key [")
    this.forEach { Logger.error(logTag, "$indent$it") }
    Logger.error(logTag, "]")
}

/**
 * Keys follow trackType(), with 3 added for the multi-track id; entries are kept even when their
 * id is null.
 */
internal fun buildTrackIdMap(
    videoTrackId: String?,
    audioTrackId: String?,
    textTrackId: String? = null,
    multiTrackId: String? = null
): Map<Int, String?> = mutableMapOf<Int, String?>(
    0 to videoTrackId,
    1 to audioTrackId,
    2 to textTrackId,
    3 to multiTrackId
)

internal fun TextTrack.toMediaText() = MediaText(
    UniqueId.parse(id).extraId ?: id,
    null,
    language?.let { LocaleCompat.normalizeLanguage(it) },
    displayName = displayName,
    mimeType = mimeType
)

/**
 * Only text tracks whose parsed track index is -2 become MediaText entries.
 */
internal fun List<TextTrack>.toMediaTexts() = asSequence()
    .filter { textTrack ->
        UniqueId.parse(textTrack.id).trackIndex == -2
    }
    .map(TextTrack::toMediaText)
    .toList()

// Marker shown for a selection flag value when logging
private fun Int.selectionStr(): String {
    // Flag 1 gives "[-]", flag 2 gives "[X]", and any other value, including 0, gives "[ ]".
    return when (this) {
        1 -> "[-]"
        2 -> "[X]"
        else -> "[ ]"
    }
}
