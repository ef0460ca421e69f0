package com.naver.vapp.ui.globaltab.feed

import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * One case per click target, each carrying the data its handler needs: video, post, channel or
 * more menu.
 */
sealed class FeedVideoClickEvent {
    data class VideoClickEvent(val data: IVideoModel<Post>) : FeedVideoClickEvent()

    data class PostClickEvent(val data: Post) : FeedVideoClickEvent()

    data class ChannelClickEvent(val data: ChannelInfo) : FeedVideoClickEvent()

    data class MoreClickEvent(val data: Post) : FeedVideoClickEvent()
}
