package com.naver.vapp.ui.live.fragments

import com.naver.vapp.shared.log.RecordLog
import io.reactivex.functions.Consumer

/**
 * Logs the DecideEncoderQuality step, and the emitted Int is ignored.
 */
internal object TableOfContentsDecideEncoderQualityConsumer : Consumer<Int> {
    override fun accept(value: Int) {
        RecordLog.logScreen(LiveBroadcastFragment.TAG, "Scene: DecideEncoderQuality")
    }
}
