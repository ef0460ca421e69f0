package com.naver.vapp.base.store

import com.naver.vapp.model.store.Product

import io.reactivex.functions.Consumer

/**
 * Any dialog answer, including null, marks the product as rented.
 */
class RentProductOnPlaybackConsumer(private val product: Product) : Consumer<MarketDialog.Answer> {
    override fun accept(answer: MarketDialog.Answer?) = MarketHandler.onProductRented(product)
}
