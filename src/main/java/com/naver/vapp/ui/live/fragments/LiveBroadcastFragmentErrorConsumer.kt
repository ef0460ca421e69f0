package com.naver.vapp.ui.live.fragments

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Error handler for the subscription, which delegates to Functions.h() and ignores the throwable
 * itself.
 */
internal object LiveBroadcastFragmentErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Functions.emptyConsumer<Any>()
    }
}
