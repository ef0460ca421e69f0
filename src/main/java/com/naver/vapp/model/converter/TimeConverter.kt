package com.naver.vapp.model.converter

import com.naver.vapp.shared.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Converts the server's time strings. Strings without a zone are Korea time (GMT+9), read through
 * [TimeUtils.parseAnyDate].
 */
class TimeConverter {
    companion object {

        /** Epoch milliseconds of the time string; 0 when it is empty or unreadable. */
        fun parseTime(timeStr: String?): Long = TimeUtils.parseAnyDate(timeStr)?.time ?: 0L

        /** Epoch milliseconds of a GMT+9 time string; 0 when it is empty or unreadable. */
        fun getGMT9time(timeStr: String?): Long = parseTime(timeStr)

        /** The GMT+9 time string as epoch milliseconds in text, which TimeUtils' formatters read. */
        fun getGMT9formatStr(timeStr: String?): String = getGMT9time(timeStr).toString()

        /** True when the GMT+9 time string lies ahead of now; an unreadable one counts as past. */
        fun isFutureGMT9(timeStr: String?): Boolean = getGMT9time(timeStr) > System.currentTimeMillis()

        fun isFutureGMT9(timeMillis: Long): Boolean = timeMillis > System.currentTimeMillis()

        /** A comment's GMT time; a missing or unreadable one gives now. */
        fun parseCommentTime(timeGmt: String?): Date = TimeUtils.parseDateOrNow(timeGmt)

        /** The time of day of a live chat comment, in the device's zone. */
        fun getLiveCommentTime(timeGmt: String?): String =
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(parseCommentTime(timeGmt))

        fun parseStoreDate(dateStr: String?): Date? = TimeUtils.parseAnyDate(dateStr)

        fun parseNullableVFormatDate(dateStr: String?): Date? = TimeUtils.parseAnyDate(dateStr)

        fun getFanshipEventDate(dateStr: String?): Date? = TimeUtils.parseAnyDate(dateStr)

        /** True when today comes before the day of [date]. */
        fun isTodayBefore(date: Date?): Boolean = date != null && startOfDay(Date()) < startOfDay(date)

        /** True when today comes after the day of [date]. */
        fun isTodayAfter(date: Date?): Boolean = date != null && startOfDay(Date()) > startOfDay(date)

        private fun startOfDay(date: Date): Long {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }
    }
}
