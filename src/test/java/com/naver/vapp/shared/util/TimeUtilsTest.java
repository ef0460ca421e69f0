/*
 * Checks TimeUtils.parseAnyDate on each date form it accepts, all naming the instant KST_TEN, and
 * its null result for missing or invalid input. It also checks formatDurationSeconds output in
 * m:ss and h:mm:ss. Forms without a zone are read as Korea time, UTC+9, while forms with an offset
 * use that offset.
 */
package com.naver.vapp.shared.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Server date strings as the models read them (zone-less forms are Korea time) and play times as screens show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilsTest {
    /** 2020-12-01 10:00:00 in Korea, 01:00 UTC. */
    private static final long KST_TEN = 1606784400000L;

    @Test
    public void readsTheServerDateForms() {
        assertEquals(KST_TEN, TimeUtils.parseAnyDate("2020-12-01 10:00:00").getTime());
        assertEquals(KST_TEN, TimeUtils.parseAnyDate("2020-12-01T01:00:00.000+0000").getTime());
        assertEquals(KST_TEN, TimeUtils.parseAnyDate("2020-12-01T10:00:00+09:00").getTime());
        // A dotted date without seconds is still read as Korea time.
        assertEquals(KST_TEN, TimeUtils.parseAnyDate("2020.12.01 10:00").getTime());
        // A bare number, with the spaces around it trimmed, is taken as epoch milliseconds.
        assertEquals(KST_TEN, TimeUtils.parseAnyDate(" 1606784400000 ").getTime());
        // A date with no time means midnight in Korea, ten hours before 10:00 Korea time.
        assertEquals(KST_TEN - 10 * 3600_000L, TimeUtils.parseAnyDate("20201201").getTime());
    }

    @Test
    public void readsTheCompactDateTimeAsKoreaTime() {
        assertEquals(KST_TEN, TimeUtils.parseAnyDate("20201201100000").getTime());
    }

    @Test
    public void unreadableDatesGiveNull() {
        assertNull(TimeUtils.parseAnyDate(null));
        assertNull(TimeUtils.parseAnyDate(""));
        // Month 13 and day 45 are refused instead of rolling over into a later date, so the result
        // is null.
        assertNull(TimeUtils.parseAnyDate("2020-13-45"));
        assertNull(TimeUtils.parseAnyDate("tomorrow"));
    }

    @Test
    public void formatsPlayTimes() {
        // Under an hour, minutes are not padded and seconds are padded to two digits; 3661 seconds
        // is 1:01:01, and a negative count prints as 0:00.
        assertEquals("0:59", TimeUtils.formatDurationSeconds(59));
        assertEquals("10:00", TimeUtils.formatDurationSeconds(600));
        assertEquals("1:01:01", TimeUtils.formatDurationSeconds(3661));
        assertEquals("0:00", TimeUtils.formatDurationSeconds(-5));
    }
}
