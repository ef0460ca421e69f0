package com.naver.vapp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and duration helpers under the names that the models and older screens call; the parsing
 * and formatting rules are those of com.naver.vapp.shared.util.TimeUtils.
 */
public class TimeUtils extends com.naver.vapp.shared.util.TimeUtils {

    public static Date parseDate(String text) {
        return parseAnyDate(text);
    }

    public static Date parseDateOrNull(String text) {
        return parseAnyDate(text);
    }

    public static Date parseIsoDateOrNow(String text) {
        return parseDateOrNow(text);
    }

    public static Date parseDotDateTimeFlexible(String text) {
        return parseAnyDate(text);
    }

    public static Date parseDashDateTimeFlexible(String text) {
        return parseAnyDate(text);
    }

    public static Date toDate(String text) {
        return parseAnyDate(text);
    }

    /**
     * The date in the device's locale; "" for null.
     */
    public static String toDateString(Date date) {
        return formatDate(null, date);
    }

    /**
     * The date and "HH:mm" in the device's locale; "" for null.
     */
    public static String formatDateTime(Date date) {
        return formatDateTime(null, date);
    }

    public static String formatDateTimeForDisplay(Date date) {
        return formatDateTime(null, date);
    }

    public static String formatDotDateLocale(Date date) {
        return formatDotDateLocale(null, date);
    }

    public static String formatDotDateTimeLocale(Date date) {
        return formatDotDateTimeLocale(null, date);
    }

    /**
     * Epoch milliseconds of a server string; throws when it cannot be read.
     */
    public static long parseDateMillis(String text) {
        Date date = parseAnyDate(text);
        if (date == null) {
            throw new IllegalArgumentException("Unreadable date: " + text);
        }
        return date.getTime();
    }

    public static boolean isFutureDateTime(String text) {
        return isFuture(parseAnyDate(text));
    }

    public static boolean isBeforeNow(Date date) {
        return isPast(date);
    }

    public static boolean isAfterNowDate(Date date) {
        return isFuture(date);
    }

    public static long getKoreaTimeMillis() {
        return currentGmt9Millis();
    }

    /**
     * A player position in milliseconds as "m:ss" or "h:mm:ss".
     */
    public static String formatTime(long millis) {
        return formatDurationMillis(millis);
    }

    public static String formatPlayTime(int seconds) {
        return formatDurationSeconds(seconds);
    }

    public static String formatDurationSeconds(int seconds) {
        return com.naver.vapp.shared.util.TimeUtils.formatDurationSeconds(seconds);
    }

    public static String formatDurationMillis(long millis) {
        return com.naver.vapp.shared.util.TimeUtils.formatDurationMillis(millis);
    }

    /**
     * "yyyy.MM.dd", with the time when withTime is set and the seconds too when withSeconds is.
     */
    public static String formatDateWithOptions(Date date, boolean withTime, boolean withSeconds) {
        if (date == null) {
            return "";
        }
        String pattern = withTime ? (withSeconds ? "yyyy.MM.dd HH:mm:ss" : "yyyy.MM.dd HH:mm") : "yyyy.MM.dd";
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * The date tag of an upcoming list: the air date of a server string as "yyyy.MM.dd" (with
     * " HH:mm" when withTime is set), or "Upcoming" when the date is missing or cannot be read.
     */
    public static String formatDateOrUpcoming(String onAirAt, boolean withTime) {
        Date date = parseAnyDate(onAirAt);
        if (date == null) {
            return "Upcoming";
        }
        return formatDateWithOptions(date, withTime, false);
    }

    /**
     * A server date string in the device's locale; the string itself when it cannot be read.
     */
    public static String formatLocalizedDateTime(String text) {
        Date date = parseAnyDate(text);
        return date == null ? text : formatDate(null, date);
    }

    public static String formatIsoTimestamp(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }

    public static String formatTimeOfDayFromString(String text) {
        Date date = parseAnyDate(text);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return formatTimeOfDay(calendar);
    }

    /**
     * How long ago the time was: "now" under a minute, then minutes, hours, and the date from a
     * day up.
     */
    public static String relativeTimeFromIsoString(String text) {
        return formatRelativeTime(parseAnyDate(text));
    }

    public static String formatRelativeTime(long timeMillis) {
        return formatRelativeTime(new Date(timeMillis));
    }

    public static String formatRelativeTime(Date date) {
        if (date == null) {
            return "";
        }
        long ago = System.currentTimeMillis() - date.getTime();
        if (ago < 60_000L) {
            return "now";
        } else if (ago < 3_600_000L) {
            return (ago / 60_000L) + "m";
        } else if (ago < 86_400_000L) {
            return (ago / 3_600_000L) + "h";
        }
        return formatDate(null, date);
    }
}
