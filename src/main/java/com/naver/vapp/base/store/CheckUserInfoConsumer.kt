package com.naver.vapp.base.store

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * When the user already agreed, the flow is completed at once; false emits nothing.
 */
class CheckUserInfoConsumer(private val subject: PublishSubject<MarketLogic.Flow>) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            subject.onNext(MarketLogic.Flow.Complete)
        }
    }
}
