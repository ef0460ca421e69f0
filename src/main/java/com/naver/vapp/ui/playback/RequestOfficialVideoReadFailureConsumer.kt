package com.naver.vapp.ui.playback

import com.naver.vapp.shared.log.LogManager

import io.reactivex.functions.Consumer

/**
 * Error callback that logs the throwable, so the failure is handled here and not rethrown.
 */
object RequestOfficialVideoReadFailureConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LogManager.e(PlaybackViewModel.TAG, "requestOfficialVideoRead fail", throwable)
    }
}
