package com.naver.zentemex.ui.component.multiview

import com.naver.zentemex.Frame

internal class RelayoutTarget4(
    private val selectedWidth: Int,
    private val horizontalExtra: Int,
    private val verticalExtra: Int
) : (Frame) -> Frame {
    override fun invoke(source: Frame): Frame {
        // The frame sits one selectedWidth to the right and is centred vertically, e.g. extras 300
        // and 100 give y = 100.
        return source.copy(x = selectedWidth, y = (horizontalExtra - verticalExtra) / 2, width = selectedWidth, height = verticalExtra)
    }
}
