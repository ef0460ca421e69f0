package com.naver.zentemex.video;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kotlin.Pair;

public class RenderViewTest {
    /** Fit mode, a 1280x720 video turned a quarter turn: the upright picture fills the height of a wide parent. */
    @Test
    public void fitModeUsesTheRotatedBoxInAWideParent() {
        Pair<Integer, Integer> wider = RenderViewKt.computeScaledSize(2400, 1080, 1280, 720, 1280f / 720, 0, 90);
        assertEquals(607, (int) wider.getFirst());
        assertEquals(1080, (int) wider.getSecond());

        Pair<Integer, Integer> sixteenByNine = RenderViewKt.computeScaledSize(1920, 1080, 1280, 720, 1280f / 720, 0, 90);
        assertEquals(607, (int) sixteenByNine.getFirst());
        assertEquals(1080, (int) sixteenByNine.getSecond());
    }
}
