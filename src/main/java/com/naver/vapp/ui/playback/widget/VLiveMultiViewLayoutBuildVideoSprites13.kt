package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

class VLiveMultiViewLayoutBuildVideoSprites13(
    val targetHalfWidth: Int, val targetHeight: Int, val ccPadding: Int
) : (Frame) -> Frame {

    /**
     * This is a ccPadding-tall strip one half width wide, offset by targetHalfWidth on x.
     */
    override fun invoke(frame: Frame): Frame {
        return frame.copy(
            x = targetHalfWidth, y = targetHeight,
            width = targetHalfWidth, height = ccPadding
        )
    }
}
