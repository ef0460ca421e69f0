package com.naver.vapp.ui.playback

import com.naver.vapp.shared.log.LogManager

import io.reactivex.functions.Action

/**
 * Completion callback that only logs; it adds no other effect.
 */
object RequestOfficialVideoReadSuccessAction : Action {
    override fun run() {
        LogManager.log(PlaybackViewModel.TAG, "requestOfficialVideoRead success")
    }
}
