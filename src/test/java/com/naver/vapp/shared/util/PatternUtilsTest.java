package com.naver.vapp.shared.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The welcome-kit address filter: CJK, letters, digits, hyphen and the listed symbols only. */
public class PatternUtilsTest {
    @Test
    public void addressFilterRefusesBracketsAndQuotes() {
        PatternUtils p = PatternUtils.INSTANCE;
        assertTrue(p.isCjkOrAllowed("東京都 1-2-3, Apt #4"));
        assertFalse(p.isCjkOrAllowed("Apt [4]"));
        assertFalse(p.isCjkOrAllowed("\"Apt 4\""));
    }
}
