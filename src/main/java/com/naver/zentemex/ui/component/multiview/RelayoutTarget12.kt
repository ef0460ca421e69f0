package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget12(
    private val height: Int,
    private val bottomHeight: Int,
    private val composingWidth: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame starts at y = height. Its width comes from bottomHeight and its height from
        // composingWidth.
        return source.copy(x = 0, y = height, width = bottomHeight, height = composingWidth)
    }
}
