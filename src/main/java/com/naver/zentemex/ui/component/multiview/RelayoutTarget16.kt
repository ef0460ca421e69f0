package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget16(
    private val beforeWidth: Int,
    private val afterWidth: Int,
    private val index: Int,
    private val cellHeight: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame starts two beforeWidth units across, e.g. 300 gives x = 600. Its y is
        // afterWidth plus index.
        return source.copy(x = beforeWidth * 2, y = afterWidth + index, width = beforeWidth, height = cellHeight)
    }
}
