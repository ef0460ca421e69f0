package com.naver.vapp.ui.globaltab.more.setting.account

import android.content.Context
import android.text.format.DateUtils

import com.naver.vapp.R
import com.naver.vapp.model.Gender

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

internal object ProfileArguments {
    fun formatDate(context: Context, value: Long): String {
        return DateUtils.formatDateTime(
                context,
                value,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or
                        DateUtils.FORMAT_SHOW_YEAR)
    }

    fun formatBirthday(context: Context, value: String?): String {
        // Null or empty gives an empty string instead of the current date that parseBirthday would
        // fall back to.
        return if (value.isNullOrEmpty()) "" else formatDate(context, parseBirthday(value))
    }

    /**
     * msec to yyyy-M-d
     */
    fun toDateString(value: Long): String {
        val calendar = GregorianCalendar()
        calendar.timeInMillis = value
        // Calendar months are 0-based, hence the +1. Parts are not zero-padded and use the default
        // time zone, e.g. 5 March 2020 becomes "2020-3-5".
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

    /**
     * yyyy-MM-dd to msec
     */
    fun parseBirthday(value: String): Long {
        return try {
            // Fewer than three parts, or a non-numeric part, throws and falls back to now. Extra
            // parts are ignored. "1990-07-15" gives local midnight on 15 July 1990.
            val (year, month, dayOfMonth) = value.split("-")
            GregorianCalendar(year.toInt(), month.toInt() - 1, dayOfMonth.toInt()).timeInMillis
        } catch (throwable: Throwable) {
            // 값이 없는 경우 현재 날짜로 설정
            Calendar.getInstance().timeInMillis
        }
    }

    fun getGenderText(context: Context, value: Gender?): String {

        // Null gives an empty string; any value besides MALE and FEMALE uses the third string.
        return when (value) {
            null -> ""
            Gender.MALE -> context.getString(R.string.Or)
            Gender.FEMALE -> context.getString(R.string.fl)
            else -> context.getString(R.string.jz)
        }
    }

    private val birthdayFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
}
