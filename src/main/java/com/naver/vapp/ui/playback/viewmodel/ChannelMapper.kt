package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.vfan.post.Channel
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.channel

import io.reactivex.functions.Function

internal object ChannelMapper : Function<FanshipApiException, Channel> {
    /**
     * Throws on a null channel; it relies on HasChannelPredicate having filtered first.
     */
    override fun apply(it: FanshipApiException): Channel = it.channel!!
}
