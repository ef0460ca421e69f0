package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget9(
    private val splitWidth: Int,
    private val composingHeight: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame fills the right split, offset by splitWidth, at full composing height.
        return source.copy(x = splitWidth, y = 0, width = splitWidth, height = composingHeight)
    }
}
