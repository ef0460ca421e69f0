package com.naver.vapp.ui.live.fragments

import com.naver.vapp.shared.log.RecordLog
import com.naver.vapp.ui.live.exception.LiveException
import io.reactivex.functions.Consumer

/**
 * Logs every error first, then lets a LiveException handle itself.
 */
internal object TableOfContentsErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        RecordLog.logScreenError(LiveBroadcastFragment.TAG, "tableOfContents error:", throwable)
        when (throwable) {
            is LiveException -> {
                throwable.handle()
            }
            else -> {
                // Any other throwable is only printed, so the error ends here and is not rethrown.
                throwable.printStackTrace()
            }
        }
    }
}
