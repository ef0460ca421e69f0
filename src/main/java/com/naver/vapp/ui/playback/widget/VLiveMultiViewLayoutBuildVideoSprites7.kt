package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites7(
    val baseValue: Int, val targetWidth: Int
) : (Frame) -> Frame {

    /**
     * baseValue gives x and width, targetWidth gives y and height, so the size equals the offset.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = baseValue, y = targetWidth,
            width = baseValue, height = targetWidth
        )
    }
}
