package com.naver.vapp.ui.channeltab.channelhome.chat

internal class ChannelHomeBottomSheetCallbackFunction(
    private val items: List<ChatBottomSheetItem>,
    private val selectListener: (Int) -> Unit,
    private val callback: (() -> Unit)?
) : () -> Unit {
    /**
     * A null callback makes this a no-op.
     */
    override fun invoke() {
        callback?.invoke()
    }
}
