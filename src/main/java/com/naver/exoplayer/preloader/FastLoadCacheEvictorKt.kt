package com.naver.exoplayer.preloader

import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.naver.zentemex.utils.toLowerCaseUs
import com.naver.zentemex.utils.toUriFromString

internal const val M3U8_EXT = "m3u8"

internal const val MP4_EXT = "mp4"

internal const val ts = "ts"

internal const val MPD_EXT = "mpd"

/**
 * Text after the last dot of the last path segment, lowercased; "" when there is none. Example:
 * ".../Seg.TS" gives "ts".
 */
internal fun CacheSpan.getExtension(): String {
    return key.toUriFromString().lastPathSegment
        ?.let {
            val lastDotIndex = it.lastIndexOf('.')
            if (lastDotIndex < 0) {
                ""
            } else {
                it.substring(lastDotIndex + 1).toLowerCaseUs()
            }
        } ?: ""
}

/**
 * An mp4 span counts as a manifest only at position 0; ts spans never do.
 */
internal fun CacheSpan.isManifest(): Boolean {
    return when (getExtension()) {
        MP4_EXT -> position == 0L
        M3U8_EXT -> true
        MPD_EXT -> true
        else -> false
    }
}

internal fun CacheSpan?.toDebugString(): String {
    return if (this == null) "null" else "@$position/$length $key"
}
