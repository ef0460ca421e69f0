package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment

private class ChannelHomeBottomSheetRunnable(
    private val fragment: VBottomSheetDialogFragment,
    private val items: List<ChatBottomSheetItem>,
    private val selectListener: (Int) -> Unit,
    private val callback: (() -> Unit)?
) : Runnable {
    /**
     * Only hands the items to the fragment; the listener and callback it holds are not used here.
     */
    override fun run() {
        fragment.setItems(items)
    }
}
