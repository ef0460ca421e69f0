package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.log.LogManager

import io.reactivex.functions.Consumer

object NoticeInsertErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The throwable is discarded; only a fixed message is logged.
        LogManager.error("PlaybackInfo", "notice insert error")
    }
}
