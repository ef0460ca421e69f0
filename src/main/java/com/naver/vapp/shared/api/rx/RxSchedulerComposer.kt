package com.naver.vapp.shared.api.rx

import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

/**
 * Work is subscribed on the computation scheduler and results are delivered on the main scheduler.
 */
object RxSchedulerComposer {
    /**
     * observeOn comes after subscribeOn, so downstream callbacks run on the main thread.
     */
    fun applyCompletableSchedulers() = CompletableTransformer {
        it
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
    }

    fun <T> applyObservableSchedulers() = ObservableTransformer<T, T> {
        it
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
    }

    fun <T> applySingleSchedulers() = SingleTransformer<T, T> {
        it
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
    }
}
