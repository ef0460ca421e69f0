package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * Any error in the privacy check is reported as not agreed, without completing the emitter.
 */
class CheckPurchasePrivacyErrorConsumer(private val emitter: ObservableEmitter<Boolean>) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        emitter.onNext(false)
    }
}
