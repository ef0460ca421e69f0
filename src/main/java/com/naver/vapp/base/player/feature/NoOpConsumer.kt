package com.naver.vapp.base.player.feature

import io.reactivex.functions.Consumer

/**
 * Success handler for calls whose result is not needed; every value is discarded.
 */
internal object NoOpConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        // no op : 무시
    }
}
