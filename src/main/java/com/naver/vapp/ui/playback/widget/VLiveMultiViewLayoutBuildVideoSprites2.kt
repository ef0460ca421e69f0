package com.naver.vapp.ui.playback.widget

import com.naver.zentemex.Frame
import com.naver.zentemex.MultiTrackLayout
import com.naver.zentemex.video.GlRenderView
import com.naver.zentemex.video.MultiView

class VLiveMultiViewLayoutBuildVideoSprites2(
    val frames: VLiveMultiViewLayoutBuildVideoSprites1,
    val layout: MultiTrackLayout
) : (Int, (Frame) -> Frame) -> GlRenderView.GlVideoSprite {

    override fun invoke(
        id: Int, buildTarget: (Frame) -> Frame
    ): GlRenderView.GlVideoSprite {
        // This is the closest frame at or below id; it throws if none exists.
        val nearestFrame = frames(id)

        // The source rect uses the frame unchanged and the target rect uses the built frame. Both
        // are mapped into composingFrame, and the name always comes from the source frame.
        return GlRenderView.GlVideoSprite(
            MultiView.computeInnerRect(
                layout.composingFrame,
                nearestFrame
            ),
            MultiView.computeInnerRect(
                layout.composingFrame,
                buildTarget(nearestFrame)
            ),
            nearestFrame.id
        )
    }

    // Without a target builder the sprite keeps an unchanged copy of the frame
    operator fun invoke(id: Int): GlRenderView.GlVideoSprite =
        invoke(id, VLiveMultiViewLayoutBuildVideoSprites21)
}
