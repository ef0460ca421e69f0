package com.naver.zentemex.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

private val isoFormat = SimpleDateFormat(
    "yyyy-MM-dd'T'HH:mm:ss",
    Locale.US
)
private val isoFormatWithZone = SimpleDateFormat(
    "yyyy-MM-dd'T'HH:mm:ssZ",
    Locale.US
)
private val isoFormatWithMillis = SimpleDateFormat(
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
    Locale.US
)
private val isoFormatWithMillisAndZone = SimpleDateFormat(
    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
    Locale.US
)

fun parseTime(timeString: String, includeMilliseconds: Boolean = false): Long {
    // The preferred formats are tried first; the others are the fallback.
    val formats = if (includeMilliseconds) {
        listOf(
            isoFormatWithMillisAndZone,
            isoFormatWithMillis,
            isoFormatWithZone,
            isoFormat
        )
    } else {
        listOf(
            isoFormat,
            isoFormatWithZone,
            isoFormatWithMillis,
            isoFormatWithMillisAndZone
        )
    }
    for (format in formats) {
        // A parse failure or a partial match moves on to the next format instead of throwing.
        runCatching {
            val position = ParsePosition(0)
            format.parse(timeString, position)?.takeIf { position.index == timeString.length }?.time
        }.getOrNull()?.let { return it }
    }
    // Text that no format reads in full, such as an offset written as +09:00, keeps the zone-less
    // reading of its start.
    runCatching { isoFormat.parse(timeString)?.time }.getOrNull()?.let { return it }
    // Returns 0 when no format matches.
    return 0
}

fun Long.formatTime(includeMilliseconds: Boolean = true, withSign: Boolean = false): String {
    // Negative values print "UNSET" unless a sign is requested.
    if (this < 0 && !withSign) {
        return "UNSET"
    }
    val abs = kotlin.math.abs(this)
    val seconds = (abs / 1000) % 60
    val minutes = (abs / 1000 / 60) % 60
    // Hours wrap at 24, so 90,000,000 ms (25 hours) prints as 01:00:00.000.
    val hours = (abs / 1000 / 60 / 60) % 24
    val milliseconds = abs % 1000
    val time = if (includeMilliseconds) {
        String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, milliseconds)
    } else {
        String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }
    return if (withSign) {
        "${if (this < 0) '-' else '+'}$time"
    } else {
        time
    }
}
