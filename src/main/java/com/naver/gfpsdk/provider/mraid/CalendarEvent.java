package com.naver.gfpsdk.provider.mraid;

import android.content.Intent;
import android.provider.CalendarContract;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.util.NumberUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Turns MRAID createCalendarEvent parameters into an ACTION_EDIT intent for the calendar app. Each
 * field is added only when present and parseable.
 */
public class CalendarEvent {
    public static final String LOG_TAG = "CalendarEvent";

    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_SUMMARY = "summary";
    public static final String KEY_START = "start";
    public static final String KEY_END = "end";
    public static final String KEY_STATUS = "status";
    public static final String KEY_TRANSPARENCY = "transparency";
    public static final String KEY_REMINDER = "reminder";

    @VisibleForTesting
    public final String description;
    @VisibleForTesting
    public final String location;
    @VisibleForTesting
    public final String summary;
    @VisibleForTesting
    public final String start;
    @VisibleForTesting
    public final String end;
    @VisibleForTesting
    public final String status;
    @VisibleForTesting
    public final String transparency;
    @VisibleForTesting
    public final String reminder;
    public final CalendarRepeatRule recurrence;

    /**
     * Missing keys leave the matching field null. The recurrence rule is read from the same map.
     */
    public CalendarEvent(@NonNull Map<String, String> params) {
        description = params.get(KEY_DESCRIPTION);
        location = params.get(KEY_LOCATION);
        summary = params.get(KEY_SUMMARY);
        start = params.get(KEY_START);
        end = params.get(KEY_END);
        status = params.get(KEY_STATUS);
        transparency = params.get(KEY_TRANSPARENCY);
        reminder = params.get(KEY_REMINDER);

        recurrence = new CalendarRepeatRule(params);
    }

    /**
     * @param dateStr string of date
     * @return millis, or null if no format matches
     */
    private Long millisFromDateString(@NonNull String dateStr) {
        SimpleDateFormat[] formats = new SimpleDateFormat[]{
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US),
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZZZZZ", Locale.US),
        };

        for (SimpleDateFormat format : formats) {
            try {
                return format.parse(dateStr).getTime();
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public Intent generateIntent() {
        Intent intent;
        // Blank or null fields add no extra, so the calendar app keeps its own defaults for them.
        intent = new Intent(Intent.ACTION_EDIT).setData(CalendarContract.Events.CONTENT_URI);

        if (StringUtils.isNotBlank(description)) {
            intent.putExtra(CalendarContract.Events.TITLE, description);
        }
        if (StringUtils.isNotBlank(location)) {
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        }
        if (StringUtils.isNotBlank(summary)) {
            intent.putExtra(CalendarContract.Events.DESCRIPTION, summary);
        }
        // Start and end are parsed independently. An unparseable value drops only its own extra.
        if (StringUtils.isNotBlank(start)) {
            Long startMillis = millisFromDateString(start);
            if (startMillis != null) {
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis);
            }
        }
        if (StringUtils.isNotBlank(end)) {
            Long endMillis = millisFromDateString(end);
            if (endMillis != null) {
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis);
            }
        }
        if (StringUtils.isNotBlank(status)) {
            intent.putExtra(CalendarContract.Events.STATUS, status);
        }
        if (StringUtils.isNotBlank(transparency)) {
            // Only the exact value "opaque" maps to false. Any other non-blank value maps to true.
            intent.putExtra(CalendarContract.Events.VISIBLE, !transparency.equals("opaque"));
        }
        // When both reminder and start parse as dates, the reminder becomes the distance in whole
        // minutes. For example, a gap of 900000 ms gives 15.
        if (StringUtils.isNotBlank(reminder)) {
            Long reminderMillis = millisFromDateString(reminder);
            if (reminderMillis != null && StringUtils.isNotBlank(start)) {
                Long startMillis = millisFromDateString(start);
                if (startMillis != null) {
                    intent.putExtra(CalendarContract.Reminders.MINUTES,
                                    Math.abs((startMillis - reminderMillis) / (1000L * 60L)));
                }
            } else {
                Long reminderSeconds = NumberUtils.toLong(reminder);
                if (reminderSeconds < 0) {
                    intent.putExtra(CalendarContract.Reminders.MINUTES,
                                    Math.abs(reminderSeconds / (1000L * 60L)));
                }
            }
        }
        // An invalid frequency throws here. It is only logged, so the intent is still returned
        // without an "rrule" extra.
        try {
            intent.putExtra("rrule", recurrence.getRepeatRuleData());
        } catch (InvalidParamException ex) {
            GfpLogger.w(LOG_TAG, ex.getMessage());
        }

        return intent;
    }
}
