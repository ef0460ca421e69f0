package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites16(
    val targetHalfWidth: Int, val ccPadding: Int, val mainWidth: Int, val mainHeight: Int
) : (Frame) -> Frame {

    /**
     * The left edge is two half widths in, e.g. 320 * 2 = 640, right after the Sprites15 column.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = targetHalfWidth * 2, y = mainWidth + ccPadding,
            width = targetHalfWidth, height = mainHeight
        )
    }
}
