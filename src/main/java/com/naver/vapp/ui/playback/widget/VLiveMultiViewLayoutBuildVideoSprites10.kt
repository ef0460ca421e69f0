package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites10(
    val targetWidth: Int, val targetHeight: Int
) : (Frame) -> Frame {

    /**
     * The input's position and size are ignored; only its other fields carry over through copy.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = 0, y = targetWidth,
            width = targetHeight, height = targetWidth
        )
    }
}
