package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget3(
    private val horizontalExtra: Int,
    private val verticalExtra: Int,
    private val height: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame is centred vertically by half the gap, e.g. extras 300 and 100 give y = 100.
        return source.copy(x = 0, y = (horizontalExtra - verticalExtra) / 2, width = height, height = verticalExtra)
    }
}
