package com.naver.vapp.ui.playback.widget

import android.graphics.Rect
import android.widget.FrameLayout

class VLiveMultiViewLayoutLayoutParams1(
    val bounds: Rect
) : (FrameLayout.LayoutParams) -> Unit {

    /**
     * Position comes only from the left and top margins; the right and bottom margins are left
     * unchanged.
     */
    override fun invoke(params: FrameLayout.LayoutParams) {
        params.leftMargin = bounds.left
        params.topMargin = bounds.top
        params.width = bounds.width()
        params.height = bounds.height()
    }
}
