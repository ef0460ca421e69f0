@file:JvmName("ManifestFactory")

package com.naver.zentemex.api.playinfo

import android.net.Uri
import com.naver.zentemex.MediaManifest
import com.naver.zentemex.MediaManifestType
import com.naver.zentemex.logger.Logger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private const val TAG = "ManifestFactory"

// Groups: segment prefix, zero-padding width of the sequence number, segment postfix
val MEDIA_SEQUENCE_URI_REGEX = "^(.*)%(\\d*)d(.*)$".toRegex()

fun createMasterPlaylistManifest(uriToMediaManifestList: List<Pair<Uri, MediaManifest>>): String? {
    if (uriToMediaManifestList.isEmpty()) {
        Logger.debug(TAG, "createMasterPlaylistManifest: uriToMediaManifestList is empty")
        return null
    }
    // Only the first entry's version is written, so all variants are assumed to share it.
    val version = uriToMediaManifestList.first().second.version
    val builder = StringBuilder()
    builder.append("#EXTM3U").appendLine()
    builder.append("#EXT-X-VERSION:" + version).appendLine()
    uriToMediaManifestList.forEach { (uri, mediaManifest) ->
        builder
            .append("#EXT-X-STREAM-INF:BANDWIDTH=${mediaManifest.bandwidth},RESOLUTION=${mediaManifest.resolution}")
            .appendLine()
        builder
            .append(uri.lastPathSegment)
            .appendLine()
    }
    return builder.toString()
}

fun createMediaPlaylistManifest(mediaManifest: MediaManifest): String? {
    if (mediaManifest.type != MediaManifestType.HLS_MEDIA_PLAYLIST) {
        Logger.debug(TAG, "createMediaPlaylistManifest: mediaManifestType is invalid")
        return null
    }
    var segmentPrefix: String?
    var decimalFormat: DecimalFormat?
    var segmentPostfix: String?
    var matchResult = MEDIA_SEQUENCE_URI_REGEX.find(mediaManifest.format)
    // Without a %d placeholder the format cannot number segments, which is only usable when there
    // is exactly one segment.
    if (matchResult == null) {
        if (mediaManifest.extInfos.size == 1) {
            // A single segment whose uri is the format itself
            val builder = StringBuilder()
            builder.appendMediaPlaylistHeader(mediaManifest)
            builder
                .append("#EXTINF:")
                .append("${mediaManifest.extInfos[0]},")
                .appendLine()
            builder
                .append(mediaManifest.format)
                .appendLine()
            builder
                .append("#EXT-X-ENDLIST")
                .appendLine()
            return builder.toString()
        } else {
            Logger.debug(
                TAG,
                "createMediaPlaylistManifest: format is not matched (format = ${mediaManifest.format}, size = ${mediaManifest.extInfos.size})"
            )
            return null
        }
    } else {
        // The regex always has three groups plus the whole match, so this guards against a changed
        // pattern.
        if (matchResult.groups.size != 4) {
            Logger.debug(
                TAG,
                "createMediaPlaylistManifest: format is invalid (format = ${mediaManifest.format})"
            )
            return null
        }
        segmentPrefix = matchResult.groups[1]?.value
        segmentPostfix = matchResult.groups[3]?.value
        // A width of "3" gives pattern "000", so sequence 7 is written as "007"; an empty width
        // ("%d") leaves the number unpadded.
        decimalFormat = matchResult.groups[2]?.value.let { value ->
            if (value.isNullOrEmpty()) {
                null
            } else {
                DecimalFormat("0".repeat(value.toInt()), DecimalFormatSymbols(Locale.ROOT))
            }
        }
    }
    val builder = StringBuilder()
    builder.appendMediaPlaylistHeader(mediaManifest)
    mediaManifest.extInfos.forEachIndexed { index, duration ->
        builder
            .append("#EXTINF:")
            .append("$duration,")
            .appendLine()
        // Each segment number is the playlist's media sequence plus its position, so with sequence
        // 10 the third segment gets 12.
        builder.joinSegmentName(
            segmentPrefix,
            decimalFormat,
            segmentPostfix,
            mediaManifest.mediaSequence + index
        )
    }
    builder
        .append("#EXT-X-ENDLIST")
        .appendLine()
    return builder.toString()
}

fun StringBuilder.appendMediaPlaylistHeader(mediaManifest: MediaManifest): StringBuilder {
    // The first segment's duration stands in for the target duration, rounded up to whole seconds;
    // 4.2 becomes 5, and an empty list falls back to 5.
    val targetDuration = Math.ceil(mediaManifest.extInfos.firstOrNull() ?: 5.0).toInt()
    return append("#EXTM3U").appendLine()
        .append("#EXT-X-VERSION:").append(mediaManifest.version).appendLine()
        .append("#EXT-X-MEDIA-SEQUENCE:").append(mediaManifest.mediaSequence).appendLine()
        .append("#EXT-X-TARGETDURATION:").append(targetDuration).appendLine()
}

fun StringBuilder.joinSegmentName(
    segmentPrefix: String?,
    decimalFormat: DecimalFormat?,
    segmentPostfix: String?,
    mediaSequence: Int
): StringBuilder {
    if (segmentPrefix != null) {
        append(segmentPrefix)
    }
    // When no width was given, the raw sequence number is appended as is.
    decimalFormat?.let { append(it.format(mediaSequence)) } ?: append(mediaSequence)
    if (segmentPostfix != null) {
        append(segmentPostfix)
    }
    return appendLine()
}
