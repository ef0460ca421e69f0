/*
 * A photo with zero width and height 400 must come out at a display size of 80 by 500, showing how
 * a zero width is handled.
 */
package com.naver.vapp.model.vfan.comment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kotlin.Pair;

public class ChatPhotoTest {
    @Test
    public void zeroWidthTallPhotoGetsNarrowCappedSize() {
        Pair<Integer, Integer> size = ChatPhotoKt.transformedChatSize(new ChatPhoto(0, 400, ""));
        assertEquals(80, (int) size.getFirst());
        assertEquals(500, (int) size.getSecond());
    }
}
