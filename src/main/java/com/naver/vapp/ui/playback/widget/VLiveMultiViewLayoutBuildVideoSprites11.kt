package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites11(
    val targetWidth: Int, val targetHeight: Int
) : (Frame) -> Frame {

    /**
     * The frame keeps its own size and is offset by it, e.g. 640x360 places the origin at 640,360.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = targetWidth, y = targetHeight,
            width = targetWidth, height = targetHeight
        )
    }
}
