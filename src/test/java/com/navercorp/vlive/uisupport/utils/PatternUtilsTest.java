package com.navercorp.vlive.uisupport.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The upload file-name check: letters, digits, hyphen and the listed symbols only. */
public class PatternUtilsTest {
    @Test
    public void fileNameCheckRefusesBracketsAndQuotes() {
        PatternUtils p = PatternUtils.INSTANCE;
        assertTrue(p.isValidCharacters("my-video_01 (final).mp4"));
        assertFalse(p.isValidCharacters("clip[1].mp4"));
        assertFalse(p.isValidCharacters("say \"hi\".mp4"));
        assertFalse(p.isValidCharacters("a{b}.mp4"));
    }
}
