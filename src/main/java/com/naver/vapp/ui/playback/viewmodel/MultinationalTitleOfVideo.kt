package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.playback.model.IVideoModel

import io.reactivex.functions.Function

/**
 * Maps a video to its multinational title for an Rx stream.
 */
object MultinationalTitleOfVideo : Function<IVideoModel<*>, String> {
    override fun apply(it: IVideoModel<*>): String {
        return it.multinationalTitle
    }
}
