package com.naver.vapp.ui.live.fragments

import com.naver.vapp.shared.log.RecordLog
import io.reactivex.functions.Consumer

/**
 * Logs entry into the End scene, ignoring the emitted value.
 */
internal object TableOfContentsEndConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        RecordLog.logScreen(LiveBroadcastFragment.TAG, "Scene: End")
    }
}
