package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame

object VLiveMultiViewLayoutBuildVideoSprites21 : (Frame) -> Frame {
    /**
     * Identity target: copy() with no arguments keeps every field of the source frame.
     */
    override fun invoke(frame: Frame): Frame = frame.copy()
}
