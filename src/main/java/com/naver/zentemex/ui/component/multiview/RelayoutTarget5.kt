package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget5(
    private val horizontalExtra: Int,
    private val verticalExtra: Int,
    private val outerWidth: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame is centred horizontally by half the gap. For extras 300 and 100, x is 100.
        return source.copy(x = (horizontalExtra - verticalExtra) / 2, y = 0, width = verticalExtra, height = outerWidth)
    }
}
