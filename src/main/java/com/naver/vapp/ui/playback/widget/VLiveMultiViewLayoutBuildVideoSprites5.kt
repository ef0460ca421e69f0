package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites5(
    val mainWidth: Int, val targetWidth: Int, val targetHeight: Int
) : (Frame) -> Frame {

    /**
     * This centres horizontally, e.g. (1280 - 720) / 2 = 280; the offset goes negative if target
     * is wider.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = (mainWidth - targetWidth) / 2, y = 0,
            width = targetWidth, height = targetHeight
        )
    }
}
