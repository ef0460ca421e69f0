package com.naver.vapp.ui.live.fragments

import com.naver.vapp.shared.log.RecordLog
import io.reactivex.functions.Consumer

/**
 * Logs entry into the Initialize scene, ignoring the emitted value.
 */
internal object TableOfContentsInitializeConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        RecordLog.logScreen(LiveBroadcastFragment.TAG, "Scene: Initialize")
    }
}
