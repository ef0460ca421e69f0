package com.naver.vapp.ui.channeltab.channelhome.chat

/**
 * Pairs where the list sits with a numeric scroll state value.
 */
data class ChatScrollState(
    val position: ScrollPosition,
    val state: Int
)
