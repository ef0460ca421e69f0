package com.naver.zentemex.multiview

import android.graphics.RectF

/**
 * Normalized(0.0 ~ 1.0) timestamped AutoCam RectF
 *
 * @see TimedRectF
 */
class AutoCam(val name: String) : ArrayList<TimedRectF>() {

    /**
     * Throws NoSuchElementException when empty, since first() and last() need at least one rect.
     */
    val durationMs: Long
        get() = last().timeMs - first().timeMs

    /**
     * Returns the rect at [positionMs], or the next one after it if there is no exact match.
     */
    fun rectAt(positionMs: Long): RectF? {
        val index = binarySearch { it.timeMs.compareTo(positionMs) }
        // A miss gives -(insertion point)-1, so this picks the first rect after positionMs, or
        // null past the end.
        return if (index < 0) getOrNull(-(index + 1)) else get(index)
    }
}
