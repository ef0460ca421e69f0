package com.naver.zentemex.player.quality

import com.naver.zentemex.utils.msToSeconds
import kotlin.math.abs
import kotlin.math.min

/**
 * Bitrate to resolution reference table.
 */
private val bitrateResolutionTable = listOf(
    4_192_000L to 1080,
    2_692_000L to 720,
    1_628_000L to 480,
    496_000L to 360,
    164_000L to 144
)

fun VideoTrack.asVideoQuality(): VideoQuality {
    // An instance that is already a VideoQuality is returned as is. Otherwise the bitrate goes
    // through msToSeconds on its way into the new object.
    return this as? VideoQuality ?: VideoQuality(
        id,
        resolution,
        displayName,
        bitrate.msToSeconds,
        width,
        height,
        frameRate
    )
}

/**
 * Picks the table row whose resolution is closest, e.g. 600 gives 2,692,000 (720). The !! is safe
 * because the table is never empty.
 */
fun bitrateForResolution(resolution: Int): Long {
    return bitrateResolutionTable
        .minByOrNull { abs(it.second - resolution) }!!
        .first
}

/**
 * The shorter side wins when both are positive. Otherwise a bitrate other than -1 is mapped
 * through the table, and with neither the result is -1.
 */
fun resolutionOf(width: Int, height: Int, bitrate: Int): Int {
    return when {
        min(width, height) > 0 -> normalizeResolution(min(width, height))
        bitrate != -1 -> resolutionForBitrate(bitrate.toLong())
        else -> -1
    }
}

/**
 * Nearest bitrate row wins, e.g. 1,000,000 gives 480.
 */
fun resolutionForBitrate(bitrate: Long): Int {
    return bitrateResolutionTable
        .minByOrNull { abs(it.first - bitrate) }!!
        .second
}

/**
 * Snaps a size to a standard height by its hundreds, e.g. 1088 gives 1080 and 368 gives 360.
 * Values in unlisted bands, such as 600 to 699, pass through unchanged.
 */
fun normalizeResolution(resolution: Int) = when (resolution / 100) {
    1 -> 144
    2 -> 270
    3 -> 360
    4 -> 480
    5 -> 576
    7 -> 720
    10 -> 1080
    14 -> 1440
    21 -> 2160
    31 -> 3240
    43 -> 4320
    else -> resolution
}

/**
 * Returns null rather than -1 when either side is not positive.
 */
fun resolutionFromSize(videoWidth: Int, videoHeight: Int): Int? {
    return if (videoWidth > 0 && videoHeight > 0) {
        normalizeResolution(minOf(videoWidth, videoHeight))
    } else null
}
