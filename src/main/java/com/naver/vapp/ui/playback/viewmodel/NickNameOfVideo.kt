package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.functions.Function

/**
 * Pulls the nickname from a video model for use as an Rx mapping step.
 */
object NickNameOfVideo : Function<IVideoModel<*>, String> {
    override fun apply(it: IVideoModel<*>): String {
        return it.nickName
    }
}
