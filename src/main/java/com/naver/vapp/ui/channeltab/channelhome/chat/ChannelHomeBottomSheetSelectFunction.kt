package com.naver.vapp.ui.channeltab.channelhome.chat

internal class ChannelHomeBottomSheetSelectFunction(
    private val items: List<ChatBottomSheetItem>,
    private val selectListener: (Int) -> Unit,
    private val callback: (() -> Unit)?
) : (Int) -> Unit {
    /**
     * Forwards the selected index unchanged; the stored items and callback are not consulted.
     */
    override fun invoke(which: Int) {
        selectListener(which)
    }
}
