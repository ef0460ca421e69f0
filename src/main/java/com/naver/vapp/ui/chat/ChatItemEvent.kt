package com.naver.vapp.ui.chat

/**
 * Every event carries the chat model it refers to, so handlers can read it without checking the
 * subtype.
 */
sealed class ChatItemEvent {
    abstract val chatModel: LiveChatModel

    data class ChatClickEvent(override val chatModel: LiveChatModel): ChatItemEvent()

    data class RetryClickEvent(override val chatModel: LiveChatModel): ChatItemEvent()

    data class StickerClickEvent(override val chatModel: LiveChatModel): ChatItemEvent()
}
