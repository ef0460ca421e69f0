package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.channel

import io.reactivex.functions.Predicate

internal object HasChannelPredicate : Predicate<FanshipApiException> {
    /**
     * Keeps only exceptions that carry a channel, so ChannelMapper can read it.
     */
    override fun test(it: FanshipApiException) = it.channel != null
}
