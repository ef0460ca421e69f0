package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites9(
    val baseValue: Int, val targetWidth: Int
) : (Frame) -> Frame {

    /**
     * Same size as Sprites8, but shifted right by baseValue, e.g. x 360 for 360x640.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = baseValue, y = 0,
            width = baseValue, height = targetWidth
        )
    }
}
