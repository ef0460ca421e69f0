package com.naver.vapp.ui.live.fragments

import com.naver.vapp.shared.log.RecordLog
import io.reactivex.functions.Consumer

/**
 * Logs the StopEstimateBandwidth step, ignoring the emitted value.
 */
internal object TableOfContentsStopEstimateBandwidthConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        RecordLog.logScreen(LiveBroadcastFragment.TAG, "Scene: StopEstimateBandwidth")
    }
}
