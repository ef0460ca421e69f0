package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget12(
    private val height: Int,
    private val bottomHeight: Int,
    private val composingWidth: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame starts at y = height. Its width comes from composingWidth and its height from
        // bottomHeight.
        return source.copy(x = 0, y = height, width = composingWidth, height = bottomHeight)
    }
}
