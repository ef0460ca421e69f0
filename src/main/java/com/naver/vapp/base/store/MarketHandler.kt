package com.naver.vapp.base.store

import app.analytics.tracking.GaTracker

import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.Purchase

import io.reactivex.Single

class MarketHandler {
    companion object {
        /**
         * Sends the analytics event at once, when this method is called, not when the returned
         * Single is subscribed.
         */
        fun trackPurchase(product: Product, purchase: Purchase): Single<Purchase> {
            GaTracker.getInstance().sendPurchase(
                product.productId,
                product.title
            )
            return Single.just(purchase)
        }

        /**
         * A product rented on playback is tracked like a bought one.
         */
        fun onProductRented(product: Product) {
            GaTracker.getInstance().sendPurchase(
                product.productId,
                product.title
            )
        }

        /**
         * Always returns the product unchanged, whatever its related tickets.
         */
        fun checkProduct(product: Product): Single<Product> {
            val tickets = product.relatedTickets
            if (tickets != null && !tickets.isEmpty()) {
                // Related tickets are not verified here.
            }
            return Single.just(product)
        }
    }
}
