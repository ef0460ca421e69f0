package com.peldatia.vfan.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for vfan timestamps (milliseconds since the epoch) in the device's time zone.
 */
public class DateUtility {
    private DateUtility() {
    }

    /**
     * A formatter for the pattern in the default locale, e.g. "yyyy-MM-dd HH:mm".
     */
    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String format(long timeMillis, String pattern) {
        return getDateFormat(pattern).format(new Date(timeMillis));
    }

    /**
     * Formats with the pattern held by a string resource (e.g. vfan_dateformat_list, "yyyy.MM.dd").
     */
    public static String formatDate(Context context, long timeMillis, int patternResId) {
        return format(timeMillis, context.getString(patternResId));
    }
}
