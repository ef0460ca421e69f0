package com.naver.zentemex.ui.component.viewgroup

import android.graphics.Rect
import android.widget.FrameLayout

/**
 * Places a FrameLayout child at the rect's left and top, sized to the rect; right and bottom
 * margins stay as they are.
 */
class ApplyRectMargins(private val rect: Rect) : (FrameLayout.LayoutParams) -> Unit {
    override fun invoke(params: FrameLayout.LayoutParams) {
        params.applyRectMargins()
    }

    private fun FrameLayout.LayoutParams.applyRectMargins() {
        this.leftMargin = rect.left
        this.topMargin = rect.top
        this.width = rect.width()
        this.height = rect.height()
    }
}
