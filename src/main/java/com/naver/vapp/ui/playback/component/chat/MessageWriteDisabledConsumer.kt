package com.naver.vapp.ui.playback.component.chat

import io.reactivex.functions.Consumer

/**
 * Consumer that ignores each value it receives.
 */
object MessageWriteDisabledConsumer : Consumer<Unit> {
    override fun accept(t: Unit) = Unit
}
