package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget14(
    private val height: Int,
    private val bottomHeight: Int,
    private val composingWidth: Int,
    private val composingHeight: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame stacks below both the height and bottomHeight bands, e.g. 200 + 100 gives y =
        // 300.
        return source.copy(x = 0, y = height + bottomHeight, width = composingWidth, height = composingHeight)
    }
}
