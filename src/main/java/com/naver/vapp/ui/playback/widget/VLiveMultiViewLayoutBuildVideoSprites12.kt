package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites12(
    val targetHalfWidth: Int, val targetHeight: Int, val ccPadding: Int
) : (Frame) -> Frame {

    /**
     * The height is ccPadding, so the result is a strip ccPadding tall whose top is at
     * targetHalfWidth.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = 0, y = targetHalfWidth,
            width = targetHeight, height = ccPadding
        )
    }
}
