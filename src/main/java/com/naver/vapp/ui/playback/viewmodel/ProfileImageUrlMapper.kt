package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.functions.Function

internal object ProfileImageUrlMapper : Function<IVideoModel<*>, String> {
    /**
     * Emits memberProfileImageUrl unchanged, including an empty value.
     */
    override fun apply(it: IVideoModel<*>) = it.memberProfileImageUrl
}
