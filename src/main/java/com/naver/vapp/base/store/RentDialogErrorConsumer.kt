package com.naver.vapp.base.store

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * A dialog error does not stop the rent flow; it still emits true.
 */
class RentDialogErrorConsumer(private val emitter: ObservableEmitter<Boolean>) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        emitter.onNext(true)
        emitter.onComplete()
    }
}
