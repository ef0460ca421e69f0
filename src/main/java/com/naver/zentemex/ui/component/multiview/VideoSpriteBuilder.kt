package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame
import com.naver.zentemex.MultiTrackLayout
import com.naver.zentemex.video.GlRenderView
import com.naver.zentemex.video.MultiView

/**
 * Builds a GL sprite that maps a source frame to a relaid-out target frame inside the composing
 * frame.
 */
internal class VideoSpriteBuilder(
    private val findFrame: FindFrameBackwards,
    private val layout: MultiTrackLayout
) : (Int, (Frame) -> Frame) -> GlRenderView.GlVideoSprite {

    override fun invoke(
        startIndex: Int,
        buildTarget: (Frame) -> Frame
    ): GlRenderView.GlVideoSprite {
        // Throws IllegalStateException when no frame exists at or before startIndex.
        val source = findFrame(startIndex)
        val target = buildTarget(source)
        // Both rects are computed against the same composing frame, so the source and target rects
        // share one coordinate space.
        val composing = layout.composingFrame
        // The sprite keeps the source id, so it stays tied to the original track.
        return GlRenderView.GlVideoSprite(
            source = MultiView.computeInnerRect(
                composing,
                source
            ),
            target = MultiView.computeInnerRect(
                composing,
                target
            ),
            name = source.id
        )
    }
}
