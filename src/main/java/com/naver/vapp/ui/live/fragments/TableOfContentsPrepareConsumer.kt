package com.naver.vapp.ui.live.fragments

import com.naver.vapp.shared.log.RecordLog
import io.reactivex.functions.Consumer

/**
 * Logs entry into the Prepare scene, ignoring the emitted value.
 */
internal object TableOfContentsPrepareConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        RecordLog.logScreen(LiveBroadcastFragment.TAG, "Scene: Prepare")
    }
}
