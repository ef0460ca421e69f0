package com.naver.vapp.base.store

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * A false agreement ends the flow early by emitting Complete; true emits nothing here.
 */
class CheckAgreeConsumer(private val subject: PublishSubject<MarketLogic.Flow>) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (!t) {
            subject.onNext(MarketLogic.Flow.Complete)
        }
    }
}
