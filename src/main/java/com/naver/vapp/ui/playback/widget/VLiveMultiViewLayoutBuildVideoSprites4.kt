package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

@Suppress("unused")
class VLiveMultiViewLayoutBuildVideoSprites4(
    val targetHalfWidth: Int, val mainHeight: Int, val targetHeight: Int
) : (Frame) -> Frame {
    /**
     * This centres vertically, e.g. (720 - 400) / 2 = 160; the offset goes negative if
     * targetHeight exceeds mainHeight.
     */
    override fun invoke(frame: Frame): Frame = frame.copy(
        x = targetHalfWidth, y = (mainHeight - targetHeight) / 2,
        width = targetHalfWidth, height = targetHeight
    )
}
