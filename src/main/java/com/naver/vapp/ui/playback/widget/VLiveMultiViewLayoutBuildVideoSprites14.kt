package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites14(
    val targetHalfWidth: Int, val ccPadding: Int, val mainWidth: Int, val mainHeight: Int
) : (Frame) -> Frame {

    /**
     * The top sits ccPadding below targetHalfWidth, e.g. 320 + 16 = 336.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = 0, y = targetHalfWidth + ccPadding,
            width = mainWidth, height = mainHeight
        )
    }
}
