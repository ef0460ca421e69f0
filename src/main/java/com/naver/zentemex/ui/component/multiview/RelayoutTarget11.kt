package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget11(
    private val rightWidth: Int,
    private val halfLeftHeight: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame is offset by rightWidth and starts halfway down the left height.
        return source.copy(x = rightWidth, y = halfLeftHeight, width = rightWidth, height = halfLeftHeight)
    }
}
