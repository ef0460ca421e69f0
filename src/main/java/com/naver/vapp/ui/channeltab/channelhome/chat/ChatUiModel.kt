package com.naver.vapp.ui.channeltab.channelhome.chat

import com.xwray.groupie.Group

/**
 * Items to render plus the load direction that produced them.
 */
data class ChatUiModel(
    val items: List<Group>,
    val loadType: LoadType
)
