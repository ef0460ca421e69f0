package com.naver.zentemex.multiview

import android.graphics.RectF

/**
 * Normalized(0.0 ~ 1.0) timestamped [RectF]
 */
class TimedRectF(
    val timeMs: Long,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
) : RectF(
    left,
    top,
    right,
    bottom
) {
    /**
     * Copies of the constructor values, kept apart from the public RectF fields, which callers may
     * change.
     */
    val leftEdge = left
    val topEdge = top
    val rightEdge = right
    val bottomEdge = bottom
}
