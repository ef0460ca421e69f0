package com.naver.gfpsdk.neonplayer.videoadvertise.util

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class TimeStringFormatter {
    private val builder = StringBuilder()
    private val formatter = Formatter(builder, Locale.getDefault())

    internal fun format(timeMs: Long): String {
        // Sub-second remainders are dropped, e.g. 3,725,900 ms becomes 3725 s.
        val totalSeconds = timeMs / TimeUnit.SECONDS.toMillis(1)
        // Seconds within the minute, e.g. 3725 s gives 5.
        val seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalSeconds))
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(totalSeconds))
        val hours = TimeUnit.SECONDS.toHours(totalSeconds)
        // The formatter appends to the shared builder, so it is cleared before each call; this
        // makes an instance unsafe to share across threads.
        builder.setLength(0)
        // Hours appear only when nonzero: 3725 s is "1:02:05", 125 s is "02:05".
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }
}
