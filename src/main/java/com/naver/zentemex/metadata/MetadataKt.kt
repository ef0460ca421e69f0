package com.naver.zentemex.metadata

import com.naver.zentemex.utils.formatTime as formatTimeText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps only Id3Frame entries that have bytes, keyed by frame id; returns null rather than an
 * empty list.
 */
internal fun List<Metadata>.toLegacyPairs(): List<Pair<String, ByteArray>>? {
    return mapNotNull {
        if (it is Id3Frame && it.getBytes() != null) {
            // Second getBytes call is assumed to match the first non-null check.
            it.id to it.getBytes()!!
        } else {
            null
        }
    }.takeIf { it.isNotEmpty() }
}

internal fun Long.formatTime(): String {
    return "${this.formatTimeText()} ($this)"
}

/**
 * Appends the raw epoch millis after the formatted date so both readings appear.
 */
internal fun Long.formatUtc(): String {
    return "${utcDateFormat.format(Date(this))} ($this)"
}

internal fun createUnknownMetadata(type: String, data: Any? = null, bytes: ByteArray? = null): Metadata {
    return UnknownMetadata(type, data, bytes)
}

internal fun createPrivFrame(owner: String, data: ByteArray): PrivFrame {
    return when {
        // Owner matching ignores case; unmatched owners fall back to a plain PrivFrame.
        owner.equals(NmssTimestamp.NMSS_OWNER, true) -> NmssTimestamp(data)
        owner.equals(WowzaTimestamp.WOWZA_OWNER, true) -> WowzaTimestamp(data)
        else -> PrivFrame(owner, data)
    }
}

/**
 * SimpleDateFormat is not thread-safe, so concurrent formatUtc calls share this one instance.
 */
private val utcDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
