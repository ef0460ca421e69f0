package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.functions.Function

internal object ChannelNameMapper : Function<IVideoModel<*>, String> {
    /**
     * Emits the model's channelName unchanged, including an empty value.
     */
    override fun apply(it: IVideoModel<*>) = it.channelName
}
