package com.naver.vapp.ui.globaltab.feed

import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.vfan.post.Post

/**
 * Each click event carries the post or the channel it was raised for.
 */
sealed class PostClickEvent {
    data class ItemClickEvent(val data: Post) : PostClickEvent()
    data class ChannelClickEvent(val data: ChannelInfo) : PostClickEvent()
    data class MoreClickEvent(val data: Post) : PostClickEvent()
}
