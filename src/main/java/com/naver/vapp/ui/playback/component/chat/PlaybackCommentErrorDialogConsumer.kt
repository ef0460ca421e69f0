package com.naver.vapp.ui.playback.component.chat

import io.reactivex.functions.Consumer

/**
 * Ignores every value it receives.
 */
object PlaybackCommentErrorDialogConsumer : Consumer<Unit> {
    override fun accept(n: Unit) {
    }
}
