package com.naver.android.exoplayer2.source.hls.playlist

import android.net.Uri
import com.naver.android.exoplayer2.C

/**
 * 마지막 path segment (없으면 path) 를 최대 20자로 줄여 추출해냅니다.
 */
fun Uri.getSimplePath(): String = simplePath()

/**
 * 마지막 path segment (없으면 path) 를 최대 20자로 줄여 추출해냅니다.
 */
private fun Uri.simplePath(): String {
    // A segment longer than 20 characters keeps its last 20, so the tail stays visible in logs;
    // with neither a segment nor a path, the result is an empty string.
    return lastPathSegment?.takeLast(20)
            ?: path?.takeLast(20)
            ?: ""
}

/**
 * 디버깅 로그를 위해 미디어 플레이리스트 내용을 Log String 형태로 변환합니다.
 */
fun HlsMediaPlaylist.toLogString(): String {
    return buildString {
        appendLine("{")
        // Any type other than VOD or EVENT, including an unset one, is printed as UNKNOWN rather
        // than its raw integer.
        appendLine("                 type: ${when (playlistType) {
            HlsMediaPlaylist.PLAYLIST_TYPE_VOD -> "VOD"
            HlsMediaPlaylist.PLAYLIST_TYPE_EVENT -> "EVENT"
            else -> "UNKNOWN"
        }}")
        appendLine("        mediaSequence: $mediaSequence")
        appendLine("       targetDuration: ${C.d(targetDurationUs)}")
        appendLine("            startTime: ${C.d(startTimeUs)}, startOffset: ${C.d(startOffsetUs)}, hasProgramDateTime: $hasProgramDateTime")
        appendLine("             duration: ${C.d(durationUs)}")
        appendLine("discontinuitySequence: $discontinuitySequence, hasDiscontinuitySequence: $hasDiscontinuitySequence")
        appendLine("            hasEndTag: $hasEndTag")
        appendLine("             segments: [")
        // Each segment goes on one line in the simple form, so a long playlist gives one line per
        // segment instead of a nested block.
        segments.forEachIndexed { index, segment ->
            appendLine("  [$index]: ${segment.toLogString("", true)}")
        }
        appendLine("  ]")
        appendLine("}")
    }
}

/**
 * 디버깅 로그를 위해 미디어 Segment 내용을 Log String 형태로 변환합니다.
 */
fun HlsMediaPlaylist.Segment.toLogString(indent: String, simple: Boolean = false): String {
    // The simple form ignores line breaks and gives a single line; the full form ends every field,
    // including the closing brace, with a newline.
    return if (simple) {
        "$indent`$url` duration=${C.d(durationUs)}, offset=${C.d(relativeStartTimeUs)}, discont=$relativeDiscontinuitySequence, gap=$hasGapTag"
    } else {
        buildString {
            appendLine("${indent}{")
            appendLine("${indent}                          url: $url")
            appendLine("${indent}                     duration: ${C.d(durationUs)}")
            appendLine("${indent}            relativeStartTime: ${C.d(relativeStartTimeUs)}")
            appendLine("${indent}relativeDiscontinuitySequence: $relativeDiscontinuitySequence")
            appendLine("${indent}                    hasGapTag: $hasGapTag")
            appendLine("${indent}}")
        }
    }.toString()
}
