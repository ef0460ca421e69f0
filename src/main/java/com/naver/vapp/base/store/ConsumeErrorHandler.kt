package com.naver.vapp.base.store

import com.naver.vapp.model.store.IabPurchase
import com.naver.vapp.shared.log.LogManager

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Logs and prints the failure, then re-emits the same error so the chain still fails.
 */
class ConsumeErrorHandler : Function<Throwable, ObservableSource<out IabPurchase>> {

    override fun apply(e: Throwable): ObservableSource<out IabPurchase> {
        LogManager.error("Market", "consume")
        e.printStackTrace()
        // Passing the error on keeps callers able to react to a failed consume.
        return Observable.error(e)
    }

    companion object {
        val consumeErrorHandler = ConsumeErrorHandler()
    }
}
