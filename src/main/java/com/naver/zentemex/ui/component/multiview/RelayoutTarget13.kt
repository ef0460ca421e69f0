package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget13(
    private val leftWidth: Int,
    private val halfLeftHeight: Int,
    private val rowSpan: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame starts one leftWidth across, halfway down, and spans rowSpan in height.
        return source.copy(x = leftWidth, y = halfLeftHeight, width = leftWidth, height = rowSpan)
    }
}
