package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites15(
    val targetHalfWidth: Int, val ccPadding: Int, val mainWidth: Int, val mainHeight: Int
) : (Frame) -> Frame {

    /**
     * This is the second half-width column; its top is mainWidth + ccPadding, e.g. 640 + 16 = 656.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = targetHalfWidth, y = mainWidth + ccPadding,
            width = targetHalfWidth, height = mainHeight
        )
    }
}
