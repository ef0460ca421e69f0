package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.functions.Function

internal object BoardNameMapper : Function<IVideoModel<*>, String> {
    /**
     * Emits the model's boardName as is; an empty name still passes through.
     */
    override fun apply(it: IVideoModel<*>) = it.boardName
}
