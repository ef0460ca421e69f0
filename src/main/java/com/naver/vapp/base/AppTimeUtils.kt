package com.naver.vapp.base

import android.content.Context
import android.text.TextUtils
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.model.store.PeriodUnit
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.shared.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object AppTimeUtils : TimeUtils() {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private const val MILLIS_PER_DAY = 86400000

    /**
     * The setters below replace shared TimeUtils formats, so they affect every later formatting
     * call in the process, not only this object. The setter names do not match the fields they
     * assign.
     */
    fun setTodayFormat(todayFormat: SimpleDateFormat) {
        TimeUtils.monthDayFormat = todayFormat
    }

    fun setOtherDayFormat(otherDayFormat: SimpleDateFormat) {
        TimeUtils.monthDayYearFormat = otherDayFormat
    }

    fun setGmt9Format(gmt9Format: SimpleDateFormat) {
        TimeUtils.dashMinuteFormat = gmt9Format
    }

    fun setTodayKoFormat(todayKoFormat: SimpleDateFormat) {
        TimeUtils.birthdayFormat = todayKoFormat
    }

    fun setOtherDayKoFormat(otherDayKoFormat: SimpleDateFormat) {
        TimeUtils.koreanDateFormat = otherDayKoFormat
    }

    fun setCompareFormat(compareFormat: SimpleDateFormat) {
        TimeUtils.yearFormat = compareFormat
    }

    fun setSameYearFormat(sameYearFormat: SimpleDateFormat) {
        TimeUtils.monthDayLocaleFormat = sameYearFormat
    }

    fun setOtherYearFormat(otherYearFormat: SimpleDateFormat) {
        TimeUtils.monthDayYearLocaleFormat = otherYearFormat
    }

    fun setSameYearKoFormat(sameYearKoFormat: SimpleDateFormat) {
        TimeUtils.monthDayDotFormat = sameYearKoFormat
    }

    fun setOtherYearKoFormat(otherYearKoFormat: SimpleDateFormat) {
        TimeUtils.yearMonthDayDotKoFormat = otherYearKoFormat
    }

    @JvmStatic
    fun formatRelativeTime(context: Context, timeMs: Long): String {
        val now = System.currentTimeMillis()
        val ago = now - timeMs
        val prevDate = Date(timeMs)
        val cal = Calendar.getInstance()
        cal.setTime(prevDate)
        val prevYear = cal.get(Calendar.YEAR)

        val nowDate = Date(now)
        val calNow = Calendar.getInstance()
        calNow.setTime(nowDate)
        val nowYear = calNow.get(Calendar.YEAR)

        val userLocale = InfoUtils.localeString

        // 미래 시각도 "방금"으로 표시한다
        return if (ago < 60000L) {
            context.getResources().getString(R.string.Ec)
        } else if (ago < 3600000L) {
            // Integer division rounds down, so 119,999 ms gives 1 minute and selects the singular
            // string.
            val mins = (ago / 60000L).toInt()
            mins.let {
                if (mins == 1) {
                    context.getResources().getString(R.string.i)
                } else {
                    String.format(
                        Locale.US,
                        context.getResources().getString(R.string.Dt),
                        mins
                    )
                }
            }
        } else if (ago < MILLIS_PER_DAY) {
            // 7,199,999 ms becomes 1 hour (singular). Values from 2 hours up to 23 use the
            // formatted plural.
            val hours = (ago / 3600000L).toInt()
            hours.let {
                if (hours == 1) {
                    context.getResources().getString(R.string.h)
                } else {
                    String.format(
                        Locale.US,
                        context.getResources().getString(R.string.ao),
                        hours
                    )
                }
            }
        } else {
            // Beyond 24 hours an absolute date is shown. The year is taken in the default Calendar
            // time zone, and the ko_kr locale chooses the dot formats.
            if (prevYear == nowYear) {
                if ("ko_kr".equals(userLocale, ignoreCase = true)) {
                    TimeUtils.monthDayDotFormat.format(prevDate)
                } else {
                    TimeUtils.monthDayLocaleFormat.format(prevDate)
                }
            } else {
                if ("ko_kr".equals(userLocale, ignoreCase = true)) {
                    TimeUtils.yearMonthDayDotKoFormat.format(prevDate)
                } else {
                    TimeUtils.monthDayYearLocaleFormat.format(prevDate)
                }
            }
        }
    }

    fun formatDday(year: Int, month: Int, day: Int): String {
        val calV = Calendar.getInstance()
        calV.set(year, month, day)
        val dDayMillis: Long = calV.getTimeInMillis()
        // Both dates become whole days since the epoch in UTC. The local time of day of each
        // instant affects the result, so the difference may be off by one near midnight. month is
        // zero-based, as in Calendar.set.
        val dDay = dDayMillis / MILLIS_PER_DAY
        val calNow = Calendar.getInstance()
        // Positive means the target date is ahead: 3 gives "D-3", 0 gives "D-Day", and -2 is
        // flipped to "D+2".
        var diff = dDay - calNow.getTimeInMillis() / MILLIS_PER_DAY
        val signalStr: String
        if (diff > 0) {
            signalStr = "D-%d"
        } else if (diff == 0L) {
            signalStr = "D-Day"
        } else {
            diff *= -1
            signalStr = "D+%d"
        }

        // No locale is given, so the digits follow the default locale.
        return String.format(signalStr, diff)
    }

    fun formatDdayWithContext(context: Context, year: Int, month: Int, day: Int): String {
        val calV = Calendar.getInstance()
        calV.set(year, month, day)
        val dDayMillis: Long = calV.getTimeInMillis()
        val dDay = dDayMillis / MILLIS_PER_DAY
        val calNow = Calendar.getInstance()
        // The signed day difference is passed straight to the resource string, with no D-Day or
        // sign handling.
        return context.getString(R.string.Id, (dDay - calNow.getTimeInMillis() / MILLIS_PER_DAY))
    }

    fun formatPeriod(unit: PeriodUnit?, amount: Int): String? {
        // A null unit and DAY or HOUR units all yield just the number. FIXED yields an empty
        // string.
        return if (unit == null) {
            amount.toString()
        } else when (unit) {
            PeriodUnit.DAY, PeriodUnit.HOUR -> amount.toString()
            PeriodUnit.FIXED -> ""
            PeriodUnit.INFINITE -> VApplication.getContext().getString(R.string.fS)
            // Only amounts above 1 use the formatted plural; 1 or less use the singular string.
            PeriodUnit.MONTH -> if (amount > 1) {
                String.format(
                    Locale.US,
                    VApplication.getContext().getString(R.string.dv),
                    amount
                )
            } else {
                VApplication.getContext().getString(R.string.bv)
            }
            PeriodUnit.YEAR -> if (amount > 1) {
                String.format(
                    Locale.US,
                    VApplication.getContext().getString(R.string.X00),
                    amount
                )
            } else {
                // Both YEAR branches use the same resource, formatted with the amount.
                String.format(
                    Locale.US,
                    VApplication.getContext().getString(R.string.X00),
                    amount
                )
            }
            else -> amount.toString()
        }
    }

    fun formatRelativeDate(timeMs: Long): String? {
        val now = System.currentTimeMillis()
        val ago = now - timeMs
        val prevDate = Date(timeMs)
        val nowDate = Date(now)
        // The years are compared as strings produced by the shared yearFormat, so the result
        // depends on whatever format was last set.
        val prevYearStr = TimeUtils.yearFormat.format(prevDate)
        val nowYearStr = TimeUtils.yearFormat.format(nowDate)

        val userLocale = InfoUtils.localeString

        // 3초 이내의 미래 시각은 "방금"으로 표시한다
        return if (ago >= -3000) {
            if (ago < 60000L) {
                VApplication.getContext().getResources().getString(R.string.Ec)
            } else if (ago < 3600000L) {
                val mins = (ago / 60000L).toInt()
                if (mins == 1) {
                    VApplication.getContext().getResources().getString(R.string.i)
                } else {
                    String.format(
                        Locale.US,
                        VApplication.getContext().getResources().getString(R.string.Dt), mins
                    )
                }
            } else if (ago < MILLIS_PER_DAY) {
                val hours = (ago / 3600000L).toInt()
                if (hours == 1) {
                    VApplication.getContext().getResources().getString(R.string.h)
                } else {
                    String.format(
                        Locale.US,
                        VApplication.getContext().getResources().getString(R.string.ao), hours
                    )
                }
            } else if (TextUtils.equals(prevYearStr, nowYearStr)) {
                if ("ko_kr".equals(userLocale, ignoreCase = true)) {
                    TimeUtils.birthdayFormat.format(prevDate)
                } else {
                    TimeUtils.monthDayFormat.format(prevDate)
                }
            } else {
                if ("ko_kr".equals(userLocale, ignoreCase = true)) {
                    TimeUtils.koreanDateFormat.format(prevDate)
                } else {
                    TimeUtils.monthDayYearFormat.format(prevDate)
                }
            }
        } else {
            if (TextUtils.equals(prevYearStr, nowYearStr)) {
                if ("ko_kr".equals(userLocale, ignoreCase = true)) {
                    TimeUtils.birthdayFormat.format(prevDate)
                } else {
                    TimeUtils.monthDayFormat.format(prevDate)
                }
            } else {
                if ("ko_kr".equals(userLocale, ignoreCase = true)) {
                    TimeUtils.koreanDateFormat.format(prevDate)
                } else {
                    TimeUtils.monthDayYearFormat.format(prevDate)
                }
            }
        }
    }

    fun formatRelativeTimeString(gmt9String: String?): String? {
        // Null, empty and blank input all return "Unknown" instead of throwing.
        if (gmt9String == null || gmt9String.isBlank()) {
            return "Unknown"
        }

        var prevDate: Date? = null
        try {
            prevDate = TimeUtils.dashMinuteFormat.parse(gmt9String)
        } catch (e: Exception) {
            return "Unknown"
        }

        // parse returned without throwing here, so the result is treated as non-null.
        val prevTimeMs = prevDate!!.getTime()
        return formatRelativeDate(prevTimeMs)
    }

    fun formatDateWithTime(dateTime: Date?): String? {
        if (dateTime == null) return ""

        val dateCal = Calendar.getInstance()
        dateCal.setTime(dateTime)

        val date = formatTimeOfDay(dateCal)
        // Today's times get a today prefix before the time of day. Other dates use the context
        // date format followed by the time.
        return if (isToday(dateTime)) {
            VApplication.getContext().getString(R.string.tS) + " " + date
        } else {
            formatDateForContext(VApplication.getContext(), dateTime) + " " + date
        }
    }
}
