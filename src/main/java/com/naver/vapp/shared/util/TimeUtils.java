/*
 * Parses the server's date strings into Date and formats dates, epoch milliseconds and second
 * counts as display text. Every parse method funnels into parseAnyDate, which first checks for
 * epoch digits and then tries a fixed list of patterns, each on a fresh GMT+9 formatter. The
 * Context-taking formatters choose between a Korean dot form and the locale's medium date through
 * localeOf and isKorean. All duration helpers reduce to formatDurationSeconds. Most formatters
 * build a new SimpleDateFormat on each call, while the public static formats are long-lived
 * instances that callers share.
 */
package com.naver.vapp.shared.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Parsing of the server's date strings and formatting of dates, times and durations for display.
 * Server strings without a zone are Korea time (GMT+9). The shared formats below can be replaced
 * (see AppTimeUtils), which changes every later call that uses them.
 */
public class TimeUtils {

    /**
     * A fixed offset with no daylight saving; gmt9 gives it to every parse pattern, so zone-less
     * server text such as "2020-10-20 12:30" means 03:30 UTC.
     */
    public static final TimeZone GMT9 = TimeZone.getTimeZone("GMT+09:00");

    /**
     * These are public, non-final and shared by all callers; SimpleDateFormat keeps parse and
     * format state inside the instance, so one instance must not be used from several threads at
     * once. Apart from dashMinuteFormat, each one formats in the zone the device had when it was
     * constructed.
     */
    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
    public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM d", Locale.US);
    public static SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
    /**
     * Unlike its neighbours, this one formats in Korea time, which matches the server's minute
     * form.
     */
    public static SimpleDateFormat dashMinuteFormat = gmt9("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat birthdayFormat = new SimpleDateFormat("M월 d일", Locale.KOREA);
    public static SimpleDateFormat koreanDateFormat = new SimpleDateFormat("yyyy년 M월 d일", Locale.KOREA);
    /**
     * Locale.getDefault() is read only once, when the class loads, so a later change of the device
     * language does not reach these two formats.
     */
    public static SimpleDateFormat monthDayLocaleFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
    public static SimpleDateFormat monthDayYearLocaleFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
    public static SimpleDateFormat monthDayDotFormat = new SimpleDateFormat("MM.dd", Locale.US);
    public static SimpleDateFormat yearMonthDayDotKoFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);

    /**
     * Patterns tried in order by the parsers; the zone-less ones are read as GMT+9.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm",
            "yyyy-MM-dd", "yyyy.MM.dd", "yyyyMMddHHmmss", "yyyyMMdd"
    };

    public TimeUtils() {
    }

    /**
     * Builds a new US-locale formatter pinned to GMT+9; when the text carries its own offset (the
     * Z and XXX patterns), that offset overrides this zone.
     */
    private static SimpleDateFormat gmt9(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(GMT9);
        return format;
    }

    /**
     * A null context falls back to the default locale, so every Context-taking formatter here also
     * accepts null.
     */
    private static Locale localeOf(Context context) {
        return context != null ? context.getResources().getConfiguration().locale : Locale.getDefault();
    }

    /**
     * Only the language code is compared, so any Korean regional locale gets the Korean date form.
     */
    private static boolean isKorean(Context context) {
        return "ko".equals(localeOf(context).getLanguage());
    }

    /**
     * The US locale keeps month names and digits in English whatever the device language is.
     */
    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Uses the device locale as it is at the time of the call.
     */
    public static SimpleDateFormat createFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /* Parsing ---------------------------------------------------------------------------------- */

    /**
     * Reads epoch milliseconds or any of the server's date forms; null when nothing matches.
     */
    public static Date parseAnyDate(String text) {
        // Null and "" both give null without trying any pattern.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Surrounding whitespace is dropped before both the numeric check and the pattern
        // matching.
        String value = text.trim();
        // More than 8 digits, optionally negative, is read as epoch milliseconds, e.g.
        // "1603170000000". Exactly 14 digits is left for the yyyyMMddHHmmss pattern. Text of 8
        // digits or fewer, such as "20201020", goes on to the patterns, where yyyyMMdd reads it.
        if (value.length() > 8 && value.matches("-?\\d+") && !value.matches("\\d{14}")) {
            return new Date(Long.parseLong(value));
        }
        // Longer patterns come first because SimpleDateFormat.parse(String) accepts a match on
        // just the start of the text; with "yyyy-MM-dd" tried first, "2020-10-20 12:30" would lose
        // its time.
        for (String pattern : PATTERNS) {
            // A fresh formatter for each attempt means no formatter is shared between calls or
            // threads.
            SimpleDateFormat format = gmt9(pattern);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            format.setLenient(false);
            try {
                // The first pattern that parses wins.
                return format.parse(value);
            } catch (ParseException | IllegalArgumentException ignored) {
            }
        }
        // Reached only when every pattern failed.
        return null;
    }

    public static Date parseDate(String text) {
        return parseAnyDate(text);
    }

    public static Date parseDateTime(String text) {
        return parseAnyDate(text);
    }

    public static Date parseDotDate(String text) {
        return parseAnyDate(text);
    }

    public static Date parseDotDateTimeSeconds(String text) {
        return parseAnyDate(text);
    }

    public static Date parseDotDateTimeMinute(String text) {
        return parseAnyDate(text);
    }

    public static Date parseFlexibleDate(String text) {
        return parseAnyDate(text);
    }

    public static Date parseGmt9DateTime(String text) {
        return parseAnyDate(text);
    }

    /**
     * Empty or unreadable text gives the current time instead of null.
     */
    public static Date parseDateOrNow(String text) {
        Date date = parseAnyDate(text);
        return date != null ? date : new Date();
    }

    /* Comparing -------------------------------------------------------------------------------- */

    public static boolean isFuture(Date date) {
        // A null date is neither future nor past, and a time equal to the current millisecond is
        // neither as well.
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    public static boolean isFuture(String text) {
        return isFuture(parseAnyDate(text));
    }

    /**
     * True when the start time is still ahead; an unreadable time counts as started.
     */
    public static boolean isFutureStart(String startAt) {
        return isFuture(parseAnyDate(startAt));
    }

    public static boolean isPast(Date date) {
        return date != null && date.getTime() < System.currentTimeMillis();
    }

    public static boolean isBeforeNow(Date date) {
        return isPast(date);
    }

    public static boolean isAfterNow(Date date) {
        return isFuture(date);
    }

    public static boolean isOlderThanDays(long timeMillis, int days) {
        // The time must be strictly more than days times 24 hours before now.
        return System.currentTimeMillis() - timeMillis > TimeUnit.DAYS.toMillis(days);
    }

    public static boolean isOlderThanTwoYears(long timeMillis) {
        // The arithmetic runs on a calendar in the device zone, so the limit is the same calendar
        // date two years back, not a fixed number of days; 29 February moves to 28 February.
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -2);
        return timeMillis < limit.getTimeInMillis();
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        // Both calendars use the device zone, so "today" is the device's local day, not the Korea
        // day of the server.
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static long currentGmt9Millis() {
        // Epoch milliseconds carry no zone, so this is the plain current time.
        return System.currentTimeMillis();
    }

    /* Durations -------------------------------------------------------------------------------- */

    /**
     * "m:ss", or "h:mm:ss" from an hour up; negative values count as 0.
     */
    public static String formatDurationSeconds(long seconds) {
        // Worked example: 3725 seconds gives hours 1, minutes 2 and seconds 5, shown as "1:02:05";
        // 125 seconds gives "2:05".
        long total = Math.max(0, seconds);
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long secs = total % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    public static String formatDurationSeconds(int seconds) {
        return formatDurationSeconds((long) seconds);
    }

    public static String formatDurationMillis(long millis) {
        // The division truncates, so 1999 ms shows as "0:01".
        return formatDurationSeconds(millis / 1000);
    }

    public static String formatDuration(long seconds) {
        return formatDurationSeconds(seconds);
    }

    public static String formatPlayTime(long seconds) {
        return formatDurationSeconds(seconds);
    }

    public static String getColonSeperatedTime(long seconds) {
        return formatDurationSeconds(seconds);
    }

    public static String getColonSeperatedString_Sec(long seconds) {
        return formatDurationSeconds(seconds);
    }

    /* Dates ------------------------------------------------------------------------------------ */

    /**
     * Full timestamp for logs, "yyyy-MM-dd HH:mm:ss" in the device zone.
     */
    public static String formatDate(Date date) {
        // Builds a new formatter on each call, which formats in the device zone current at that
        // moment.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /**
     * The date in the reader's locale, e.g. "2020.10.20" in Korean or "Oct 20, 2020".
     */
    public static String formatDate(Context context, Date date) {
        if (date == null) {
            return "";
        }
        if (isKorean(context)) {
            return new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(date);
        }
        // Other languages get the locale's medium-length date from DateFormat, with the locale's
        // own field order and month names.
        return DateFormat.getDateInstance(DateFormat.MEDIUM, localeOf(context)).format(date);
    }

    public static String formatDateTime(Context context, Date date) {
        if (date == null) {
            return "";
        }
        // The time part is always the 24-hour "HH:mm" form, whatever the locale's own time style
        // is.
        return formatDate(context, date) + " " + new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    public static String formatDateTimeMinute(Context context, Date date) {
        return formatDateTime(context, date);
    }

    /**
     * "yyyy-MM-dd HH:mm" in Korea time, the form the server sends.
     */
    public static String formatDateTimeMinute(long timeMillis) {
        // Uses a new GMT+9 formatter on each call, so the result does not depend on the device
        // zone.
        return gmt9("yyyy-MM-dd HH:mm").format(new Date(timeMillis));
    }

    public static String formatDotDateLocale(Context context, Date date) {
        return formatDate(context, date);
    }

    public static String formatDotDateTimeLocale(Context context, Date date) {
        return formatDateTime(context, date);
    }

    public static String formatLocalizedDate(Context context, Date date) {
        return formatDate(context, date);
    }

    public static String formatDateForContext(Context context, Date date) {
        return formatDate(context, date);
    }

    public static String formatDateText(Context context, Date date) {
        return formatDate(context, date);
    }

    public static String getFanshipDateText(Context context, Date date) {
        return formatDate(context, date);
    }

    public static String getDateString(Context context, Date date) {
        return formatDate(context, date);
    }

    public static String getDateTimeString(Context context, long timeMillis) {
        // Zero milliseconds is not treated as missing; it formats as the epoch date.
        return formatDateTime(context, new Date(timeMillis));
    }

    public static String formatDateTimeForLocale(Context context, Date date) {
        return formatDateTime(context, date);
    }

    public static String formatGmt9Millis(Context context, long timeMillis) {
        return formatDate(context, new Date(timeMillis));
    }

    public static String formatDateTimeText(Context context, String text) {
        // Unreadable text parses to null, which formatDateTime turns into "".
        return formatDateTime(context, parseAnyDate(text));
    }

    public static String formatOnAirDate(Context context, String onAirStartAt) {
        return formatDateTime(context, parseAnyDate(onAirStartAt));
    }

    public static String formatDateWithWeekday(Context context, Date date) {
        if (date == null) {
            return "";
        }
        // The weekday is abbreviated in the reader's locale.
        return formatDate(context, date) + " (" + new SimpleDateFormat("EEE", localeOf(context)).format(date) + ")";
    }

    /**
     * The date followed by the device's zone, e.g. "2020.10.20 (GMT+09:00)".
     */
    public static String formatDateWithTimeZone(Context context, Date date) {
        if (date == null) {
            return "";
        }
        return formatDate(context, date) + " (" + getTimeZoneLabel() + ")";
    }

    public static String getTimeZoneLabel() {
        TimeZone zone = TimeZone.getDefault();
        // getOffset at the current instant includes daylight saving. Worked example: an offset of
        // -12600000 ms is -210 minutes, shown as "GMT-03:30".
        int offsetMinutes = zone.getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        // The sign is taken first, because / and % on a negative count would give negative hours
        // and minutes.
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    public static String formatMonthYear(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy.MM", Locale.US).format(date);
    }

    public static String formatDotDateTimeMinute(long timeMillis) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US).format(new Date(timeMillis));
    }

    /**
     * "yyyy.MM.dd HH:mm" in the given zone id; an unknown or null zone uses the device zone.
     */
    public static String formatDotDateTimeZone(long timeMillis, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US);
        if (timeZone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(new Date(timeMillis));
    }

    public static String formatFullDateTimeZone(long timeMillis, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
        if (timeZone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format.format(new Date(timeMillis));
    }

    public static String formatStoreDate(long timeMillis) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(new Date(timeMillis));
    }

    public static String formatExpireDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(date);
    }

    public static String formatExpireDate(String text) {
        return formatExpireDate(parseAnyDate(text));
    }

    /**
     * The date of a server string as "yyyy.MM.dd", or the fallback when it cannot be read.
     */
    public static String formatDateRange(String text, String fallback) {
        Date date = parseAnyDate(text);
        return date == null ? fallback : new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(date);
    }

    /**
     * Date and time of a server string, or noInfo when it cannot be read.
     */
    public static String formatDateWithTime(String text, boolean withSeconds, String noInfo) {
        Date date = parseAnyDate(text);
        if (date == null) {
            return noInfo;
        }
        return new SimpleDateFormat(withSeconds ? "yyyy.MM.dd HH:mm:ss" : "yyyy.MM.dd HH:mm", Locale.US).format(date);
    }

    public static String formatDateWithTime(long timeMillis, boolean withSeconds, String noInfo) {
        // The milliseconds go through their decimal text and parseAnyDate, so values with more
        // than 8 digits take its epoch branch.
        return formatDateWithTime(String.valueOf(timeMillis), withSeconds, noInfo);
    }

    public static String formatCalendarDate(Calendar calendar, boolean withTime) {
        // The calendar must not be null; its time is formatted in the device zone, not in the
        // calendar's own zone.
        return new SimpleDateFormat(withTime ? "yyyy.MM.dd HH:mm" : "yyyy.MM.dd", Locale.US).format(calendar.getTime());
    }

    public static String formatTimeOfDay(Calendar calendar) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime());
    }

    /**
     * A birth date string ("yyyy-MM-dd", "yyyyMMdd", ...) as month and day in birthdayFormat.
     */
    public static String getBirthdayDate(String birth) {
        // Any parse form is accepted, and an unreadable birth string gives "".
        Date date = parseAnyDate(birth);
        return date == null ? "" : birthdayFormat.format(date);
    }
}
