package com.naver.vapp.ui.playback

import io.reactivex.functions.Consumer

/**
 * The Long passed to accept is ignored; T is never used by the class.
 */
class ActionConsumer<T>(
        private val action: () -> Unit
) : Consumer<Long> {
    override fun accept(t: Long) {
        action()
    }
}
