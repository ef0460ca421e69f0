package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget8(
    private val composingWidth: Int,
    private val composingHeight: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame covers the whole composing area from the origin.
        return source.copy(x = 0, y = 0, width = composingWidth, height = composingHeight)
    }
}
