/*
 * Runs one table of expected count strings against Number.formatCount and the formatter of
 * tv.vlive.util.Number, so the two must agree. English counts shorten to K, M and B, Korean counts
 * to 만 and 억, and the language tag matches in either case. The default locale is pinned to US
 * before each test and put back after it, because the grouping of full numbers depends on it.
 */
package com.naver.vapp.shared.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** View and comment counts as screens show them, in the current and the legacy formatter. */
public class NumberTest {
    /**
     * Saved in useUsLocale and put back in restoreLocale, so other tests keep their own locale.
     */
    private Locale saved;

    @Before
    public void useUsLocale() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    /**
     * Fractions here are rounded up, not to the nearest digit: 1234 gives 1.3K and 123456789 gives
     * 1.24억, while 9999 in Korean stays a full grouped number.
     */
    private void checkCounts(BiFunction<String, Long, String> format) {
        assertEquals("999", format.apply("en_us", 999L));
        assertEquals("1.3K", format.apply("en_us", 1234L));
        assertEquals("1.5M", format.apply("en_us", 1_500_000L));
        assertEquals("2.01B", format.apply("en_us", 2_001_000_001L));
        assertEquals("9,999", format.apply("ko_KR", 9999L));
        assertEquals("1.3만", format.apply("ko_kr", 12_345L));
        assertEquals("124만", format.apply("ko_kr", 1_234_567L));
        assertEquals("1.24억", format.apply("ko_kr", 123_456_789L));
        assertEquals("13억", format.apply("ko_kr", 1_234_567_890L));
    }

    @Test
    public void formatsCountsWithUnitsPerLanguage() {
        checkCounts(Number::formatCount);
    }

    @Test
    public void legacyFormatterGivesTheSameCounts() {
        checkCounts(tv.vlive.util.Number::formatCount);
    }

    @Test
    public void groupsFullCountsByLocale() {
        // format2 groups with commas because the default locale is US.
        assertEquals("1,234,567", NumberUtil.format2(1234567));
    }
}
