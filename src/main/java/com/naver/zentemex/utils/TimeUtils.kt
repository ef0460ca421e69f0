package com.naver.zentemex.utils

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

fun parseTime(timeString: String, includeMilliseconds: Boolean = false): Long {
    // The preferred format is tried first; the other one is the fallback.
    val formats = if (includeMilliseconds) {
        listOf(
            isoFormatWithZone,
            isoFormat
        )
    } else {
        listOf(
            isoFormat,
            isoFormatWithZone
        )
    }
    for (format in formats) {
        // A parse failure moves on to the next format instead of throwing.
        runCatching { format.parse(timeString)?.time }.getOrNull()?.let { return it }
    }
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
