package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget15(
    private val composingWidth: Int,
    private val afterWidth: Int,
    private val index: Int,
    private val cellHeight: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The vertical position adds index directly to afterWidth, e.g. 400 + 2 gives y = 402.
        return source.copy(x = composingWidth, y = afterWidth + index, width = composingWidth, height = cellHeight)
    }
}
