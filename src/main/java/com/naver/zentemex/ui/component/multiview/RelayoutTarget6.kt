package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget6(
    private val secondaryHeight: Int,
    private val height: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame is placed one secondaryHeight down from the top, at the left edge.
        return source.copy(x = 0, y = secondaryHeight, width = height, height = secondaryHeight)
    }
}
