package com.naver.vapp.ui.live.fragments

import io.reactivex.functions.Consumer

/**
 * Accepts and discards any value for steps that need no side effect.
 */
internal object TableOfContentsEmptyConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        // do nothing
    }
}
