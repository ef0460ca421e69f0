package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemChatEmptyBinding

/**
 * Placeholder row bound from the empty-chat layout with no data.
 */
class EmptyChatItem : SimpleBindableItem<ItemChatEmptyBinding>(R.layout.item_chat_empty) {
}
