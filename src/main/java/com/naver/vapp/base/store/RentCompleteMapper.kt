package com.naver.vapp.base.store

import com.naver.vapp.model.store.Product

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Signals the rented product to the handler before emitting true, whatever the input was.
 */
class RentCompleteMapper(private val product: Product) : Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(t: Boolean): ObservableSource<out Boolean> {
        MarketHandler.onProductRented(product)
        return Observable.just(true)
    }
}
