package com.naver.zentemex.ui.component.multiview

import android.graphics.Rect
import android.widget.FrameLayout

/**
 * Copies a Rect onto FrameLayout params: left and top become margins, and the Rect's size becomes
 * width and height.
 */
internal class ApplyBounds(private val bounds: Rect) : (FrameLayout.LayoutParams) -> Unit {
    override fun invoke(target: FrameLayout.LayoutParams) {
        target.leftMargin = bounds.left
        target.topMargin = bounds.top
        target.width = bounds.width()
        target.height = bounds.height()
    }
}
