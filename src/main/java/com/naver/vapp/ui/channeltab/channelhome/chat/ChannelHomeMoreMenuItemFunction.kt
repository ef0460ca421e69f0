package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.R

private class ChannelHomeMoreMenuItemFunction(
    private val items: List<ChatBottomSheetItem>,
    private val fragment: ChannelHomeChatFragment
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val action = items[which]

        val selectedId = action.descRes
        // Dispatch keys on the item's description resource, so two items with the same descRes act
        // alike, and unmatched ids do nothing.
        when (selectedId) {
            R.string.M9 -> fragment.showLanguageFilterMenu()

            R.string.hR -> fragment.showTranslatableLanguageMenu()

            // Chat info may still be null if it has not loaded yet; it is passed on as is.
            R.string.EM -> fragment.shareChat(
                fragment.chatMemberViewModel.chatInfo.value
            )

            R.string.KS -> fragment.bottomSheetViewModel.handleChatAction(
                fragment.chatMemberViewModel.chatInfo.value
            )
        }
    }
}
