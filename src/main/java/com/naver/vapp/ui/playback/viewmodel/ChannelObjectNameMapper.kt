package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.vfan.post.Channel

import io.reactivex.functions.Function

internal object ChannelObjectNameMapper : Function<Channel, String> {
    /**
     * Reads channelName from the Channel object, not from the video model.
     */
    override fun apply(it: Channel) = it.channelName
}
