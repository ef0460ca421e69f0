package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

/**
 * Returns the nearest frame at or before startIndex. An index past the end falls back to the last
 * frame.
 */
internal class FindFrameBackwards(private val frames: List<Frame>) : (Int) -> Frame {
    override fun invoke(startIndex: Int): Frame {
        var cursor = startIndex
        while (cursor >= 0) {
            frames.getOrNull(cursor)?.let { return it }
            cursor--
        }
        // Reached when startIndex is negative or the list is empty.
        throw IllegalStateException()
    }
}
