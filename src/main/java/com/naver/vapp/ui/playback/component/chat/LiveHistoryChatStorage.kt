package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.ui.chat.LiveChatBindableItem

/**
 * Mutable state shared between the repository and its data sources; networkState is exposed to the
 * UI.
 */
class LiveHistoryChatStorage {
    val chats = mutableListOf<LiveChatBindableItem>()

    val count = MutableLiveData<Int>()

    val ids = arrayListOf<Int>()

    val networkState = MutableLiveData<NetworkState>()
}
