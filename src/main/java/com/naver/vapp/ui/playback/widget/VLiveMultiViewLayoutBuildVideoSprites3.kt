package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

@Suppress("unused")
class VLiveMultiViewLayoutBuildVideoSprites3(
    val targetWidth: Int, val targetHalfHeight: Int, val mainWidth: Int
) : (Frame) -> Frame {
    /**
     * This centres a half-height strip vertically, e.g. (720 - 360) / 2 = 180; integer division
     * drops odd remainders.
     */
    override fun invoke(frame: Frame): Frame = frame.copy(
        x = 0, y = (targetWidth - targetHalfHeight) / 2,
        width = mainWidth, height = targetHalfHeight
    )
}
