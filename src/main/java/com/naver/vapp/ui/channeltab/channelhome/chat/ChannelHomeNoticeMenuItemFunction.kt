package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.R

private class ChannelHomeNoticeMenuItemFunction(
    private val items: List<ChatBottomSheetItem>,
    private val fragment: ChannelHomeChatFragment
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // The index must be valid for items, or this throws.
        val action = items[which]

        val selectedId = action.descRes
        when (selectedId) {
            // Unmatched description ids fall through silently.
            R.string.dA -> fragment.noticeView.collapse()

            R.string.vA -> {
                // The view is closed before the delete request, so it hides without waiting for
                // the result.
                fragment.noticeView.hide()
                fragment.chatNoticeViewModel.deleteNotice()
            }

            R.string.mD -> {
                fragment.noticeView.hide()
                // The current notice comment is resent with the flag true; it is null when no
                // notice event has arrived.
                fragment.chatNoticeViewModel.saveNotice(
                    fragment.chatNoticeViewModel.noticeEvents.value?.comment, true
                )
            }
        }
    }
}
