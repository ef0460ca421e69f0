package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites8(
    val baseValue: Int, val targetWidth: Int
) : (Frame) -> Frame {

    /**
     * Anchored at the origin, with width baseValue and height targetWidth, e.g. 360x640.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = 0, y = 0,
            width = baseValue, height = targetWidth
        )
    }
}
