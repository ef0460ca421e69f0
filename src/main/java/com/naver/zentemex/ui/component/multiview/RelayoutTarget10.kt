package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget10(
    private val halfHeight: Int,
    private val leftWidth: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame occupies the lower half of the left column.
        return source.copy(x = 0, y = halfHeight, width = leftWidth, height = halfHeight)
    }
}
