package com.naver.vapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The version order the update check uses: numeric parts, trailing zeros ignored, a suffixed part before the plain one. */
public class VersionComparatorTest {
    private final VersionComprator comparator = new VersionComprator();

    @Test
    public void comparesPartsNumerically() {
        assertTrue(comparator.compare("2.10.0", "2.9.9") > 0);
        assertTrue(comparator.compare("2.9", "2.10") < 0);
        assertEquals(0, comparator.compare("3.1.0.0", "3.1"));
        assertTrue(comparator.compare("3.1", "3.1.1") < 0);
        assertTrue(comparator.compare("3.1.1", "3.1") > 0);
    }

    @Test
    public void suffixedPartIsOlderThanRelease() {
        assertTrue(comparator.compare("4.0rc1", "4.0") < 0);
        assertTrue(comparator.compare("4.0", "4.0beta") > 0);
        assertTrue(comparator.compare("4.0rc1", "4.0rc2") < 0);
    }
}
