package com.naver.zentemex.ui.utils

import android.content.Context
import com.naver.zentemex.ui.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

class MediaTimeFormatter {
    private val builder = StringBuilder()
    private val formatter = Formatter(builder, Locale.getDefault())

    /**
     * 재생 시간을 반올림하여 시/분/초 형태로 반환합니다.
     */
    fun formatPlaybackTime(timeMs: Long): String {
        // Adds half a second before truncating, so the value rounds to the nearest second: 1499 ms
        // gives 1 s, 1500 ms gives 2 s, and 3_599_600 ms gives "1:00:00".
        val totalSeconds =
            TimeUnit.MILLISECONDS.toSeconds(timeMs + TimeUnit.SECONDS.toMillis(1) / 2)
        // Seconds within the minute, e.g. 3725 s gives 5; minutes below are taken within the hour
        // the same way.
        val seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.SECONDS.toMinutes(totalSeconds)
        )
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) - TimeUnit.HOURS.toMinutes(
            TimeUnit.SECONDS.toHours(totalSeconds)
        )
        val hours = TimeUnit.SECONDS.toHours(totalSeconds)
        // Formatter appends to the shared builder, so it must be emptied before each format.
        builder.setLength(0)
        // Hours appear only when non-zero: 125 s gives "02:05", 3725 s gives "1:02:05".
        return if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        else formatter.format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * 방송 시작 시간을 문자열 리소스에 정의된 형식으로 반환합니다.
     */
    fun formatStartDate(context: Context, date: Date): String {
        // The pattern is read from resources on every call, so it follows the current
        // configuration.
        val dateFormatter = SimpleDateFormat(context.getString(R.string.C0), Locale.getDefault())
        return dateFormatter.format(date)
    }

    /**
     * 시, 분, 초를 00:00:00 형태로 반환합니다.
     */
    fun formatHoursMinutesSeconds(timeMs: Long): String {
        // Truncates instead of rounding: 1999 ms counts as 1 s.
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(timeMs)
        val seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.SECONDS.toMinutes(totalSeconds)
        )
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) - TimeUnit.HOURS.toMinutes(
            TimeUnit.SECONDS.toHours(totalSeconds)
        )
        val hours = TimeUnit.SECONDS.toHours(totalSeconds)
        builder.setLength(0)
        // Hours are always shown with at least two digits: 3_725_000 ms gives "01:02:05".
        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }

    companion object {
        /**
         * Locale.US keeps digits and fields independent of the device locale; Z is an offset such
         * as +0900.
         */
        private val LIVE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

        /**
         * @param timeString 형식이 yyyy-MM-dd'T'HH:mm:ssZ 여야 합니다.
         * @return parse 결과가 없으면 0을 반환합니다.
         */
        fun parseLiveTime(timeString: String): Long {
            // Unparseable input raises ParseException; the 0 fallback covers only a null result.
            return LIVE_TIME_FORMAT.parse(timeString)?.time ?: 0
        }

        /**
         * @return 형식이 yyyy-MM-dd'T'HH:mm:ssZ string을 반환합니다.
         */
        fun formatLiveTime(time: Long): String {
            return LIVE_TIME_FORMAT.format(Date(time))
        }
    }
}
