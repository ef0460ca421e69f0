package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Predicate

/**
 * Lets answers through only while the emitter is still subscribed, so nothing is emitted after
 * disposal.
 */
class EmailAnswerFilter(private val emitter: ObservableEmitter<Boolean>) : Predicate<MarketDialog.Answer> {
    override fun test(it: MarketDialog.Answer): Boolean {
        return !emitter.isDisposed
    }
}
