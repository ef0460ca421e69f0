package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget7(
    private val halfWidth: Int,
    private val halfHeight: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame fills the bottom-right quadrant when the halves are half the canvas.
        return source.copy(x = halfWidth, y = halfHeight, width = halfWidth, height = halfHeight)
    }
}
