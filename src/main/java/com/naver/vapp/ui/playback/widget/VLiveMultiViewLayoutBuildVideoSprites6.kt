package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites6(
    val baseValue: Int, val targetWidth: Int
) : (Frame) -> Frame {

    /**
     * baseValue is both the offset and the height, e.g. 360 spans y from 360 to 720.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = 0, y = baseValue,
            width = targetWidth, height = baseValue
        )
    }
}
