package com.naver.vapp.ui.playback

import com.naver.vapp.shared.log.LogManager
import io.reactivex.functions.Consumer

object ConnectivityErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        // The throwable is not logged; only a fixed message under the view model tag.
        LogManager.fatal(PlaybackViewModel.TAG, "Connectivity check error")
    }
}
