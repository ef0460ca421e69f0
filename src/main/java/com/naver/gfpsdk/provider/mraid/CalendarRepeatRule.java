package com.naver.gfpsdk.provider.mraid;

import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.Joiner;
import com.naver.gfpsdk.util.NumberUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds a semicolon-separated recurrence rule string, such as FREQ=...;BYDAY=...;, from the MRAID
 * repeat parameters.
 */
public class CalendarRepeatRule {
    public static final String KEY_FREQUENCY = "frequency";
    public static final String DAILY = "daily";
    public static final String WEEKLY = "weekly";
    public static final String MONTHLY = "monthly";
    public static final String YEARLY = "yearly";
    public static final String KEY_INTERVAL = "interval";
    public static final String KEY_EXPIRES = "expires";
    public static final String KEY_EXCEPTION_DATES = "exceptionDates";
    public static final String KEY_DAYS_IN_WEEK = "daysInWeek";
    public static final String KEY_DAYS_IN_MONTH = "daysInMonth";
    public static final String KEY_DAYS_IN_YEAR = "daysInYear";
    public static final String KEY_WEEKS_IN_MONTH = "weeksInMonth";
    public static final String KEY_MONTHS_IN_YEAR = "monthsInYear";
    public static final int SUN = 0;
    public static final int MON = 1;
    public static final int TUE = 2;
    public static final int WED = 3;
    public static final int THU = 4;
    public static final int FRI = 5;
    public static final int SAT = 6;

    @VisibleForTesting
    public final String frequency;
    public final boolean isValidFrequency;
    @VisibleForTesting
    public final int interval;
    @VisibleForTesting
    public final String expires;
    @VisibleForTesting
    public final List<String> exceptionDates;
    @VisibleForTesting
    public final List<String> daysInWeek;
    @VisibleForTesting
    public final List<Integer> daysInMonth;
    @VisibleForTesting
    public final List<Integer> daysInYear;
    @VisibleForTesting
    public final List<Integer> weeksInMonth;
    @VisibleForTesting
    public final List<Integer> monthsInYear;

    public CalendarRepeatRule(Map<String, String> params) {
        frequency = params.get(KEY_FREQUENCY);
        // The match is exact and case-sensitive, so "Daily" or a missing frequency makes
        // getRepeatRuleData throw.
        isValidFrequency = DAILY.equals(frequency)
                           || WEEKLY.equals(frequency)
                           || MONTHLY.equals(frequency)
                           || YEARLY.equals(frequency);
        interval = NumberUtils.toInt(params.get(KEY_INTERVAL), 0);
        expires = params.get(KEY_EXPIRES);
        exceptionDates = StringUtils.split(params.get(KEY_EXCEPTION_DATES), ',');
        List<Integer> daysInWeekList
                = StringUtils.splitToNumber(params.get(KEY_DAYS_IN_WEEK), ',', Integer::valueOf);
        // Maps 0 through 6, Sunday first, to two-letter day codes. Other numbers are silently
        // dropped, while order and duplicates are kept. For example, "1,3,5" gives MO, WE, FR.
        daysInWeek = new ArrayList<>();
        if (false == CollectionUtils.isEmpty(daysInWeekList)) {
            for (int day : daysInWeekList) {
                if (day == SUN) {
                    daysInWeek.add("SU");
                } else if (day == MON) {
                    daysInWeek.add("MO");
                } else if (day == TUE) {
                    daysInWeek.add("TU");
                } else if (day == WED) {
                    daysInWeek.add("WE");
                } else if (day == THU) {
                    daysInWeek.add("TH");
                } else if (day == FRI) {
                    daysInWeek.add("FR");
                } else if (day == SAT) {
                    daysInWeek.add("SA");
                }
            }
        }
        daysInMonth
                = StringUtils.splitToNumber(params.get(KEY_DAYS_IN_MONTH), ',', Integer::valueOf);
        daysInYear = StringUtils.splitToNumber(params.get(KEY_DAYS_IN_YEAR), ',', Integer::valueOf);
        weeksInMonth
                = StringUtils.splitToNumber(params.get(KEY_WEEKS_IN_MONTH), ',', Integer::valueOf);
        monthsInYear
                = StringUtils.splitToNumber(params.get(KEY_MONTHS_IN_YEAR), ',', Integer::valueOf);
    }

    /**
     * Every part ends with ';'. For example, weekly with interval 2 and days 1,3 gives
     * "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;". Throws InvalidParamException when the frequency is
     * not one of the four accepted values.
     */
    public String getRepeatRuleData() throws InvalidParamException {
        if (isValidFrequency) {
            StringBuilder builder = new StringBuilder();
            String intervalStr = "";
            // An interval of 0 or below leaves INTERVAL out, so the calendar's default interval
            // applies.
            if (interval > 0) {
                // Locale.US keeps the digits ASCII whatever the device locale is.
                intervalStr = String.format(Locale.US, "INTERVAL=%d;", interval);
            }
            // Null list elements are left out of the joined values.
            Joiner joiner = Joiner.on(',').skipNulls();
            // isValidFrequency guarantees frequency is non-null here, which a String switch
            // requires.
            switch (frequency) {
                // Each frequency emits only its own BY parts. Lists meant for other frequencies
                // are ignored; for example, daysInMonth has no effect on a weekly rule.
                case DAILY: {
                    builder.append("FREQ=DAILY;").append(intervalStr);
                    break;
                }

                case WEEKLY: {
                    builder.append("FREQ=WEEKLY;").append(intervalStr);
                    if (false == CollectionUtils.isEmpty(daysInWeek)) {
                        builder.append("BYDAY=").append(joiner.join(daysInWeek)).append(';');
                    }
                    break;
                }

                case MONTHLY: {
                    builder.append("FREQ=MONTHLY;").append(intervalStr);
                    if (false == CollectionUtils.isEmpty(daysInMonth)) {
                        builder.append("BYMONTHDAY=").append(joiner.join(daysInMonth)).append(';');
                    }
                    if (false == CollectionUtils.isEmpty(weeksInMonth)
                            && false == CollectionUtils.isEmpty(daysInWeek)) {
                        List<String> weekDays = new ArrayList<>();
                        for (Integer week : weeksInMonth) {
                            if (week != null) {
                                for (String day : daysInWeek) {
                                    weekDays.add(week + day);
                                }
                            }
                        }
                        builder.append("BYDAY=").append(joiner.join(weekDays)).append(';');
                    }
                    break;
                }

                case YEARLY: {
                    builder.append("FREQ=YEARLY;").append(intervalStr);
                    if (false == CollectionUtils.isEmpty(daysInYear)) {
                        builder.append("BYYEARDAY=").append(joiner.join(daysInYear)).append(';');
                    }
                    if (false == CollectionUtils.isEmpty(monthsInYear)) {
                        builder.append("BYMONTH=").append(joiner.join(monthsInYear)).append(';');
                    }
                    break;
                }
            }
            // UNTIL and EXDATE are appended for every frequency. Both values are copied through
            // verbatim, without parsing.
            if (StringUtils.isNotBlank(expires)) {
                builder.append(String.format("UNTIL=%s;", expires));
            }
            if (false == CollectionUtils.isEmpty(exceptionDates)) {
                builder.append("EXDATE=").append(joiner.join(exceptionDates)).append(';');
            }
            return builder.toString();
        } else {
            throw new InvalidParamException("Not valid frequency.");
        }
    }
}
