package com.naver.vapp.base.store

import com.naver.vapp.model.store.Coin
import com.naver.vapp.model.store.IabCoin
import com.naver.vapp.model.store.IabProduct

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Pairs each server coin with its store product; coins with no matching product are dropped.
 */
class CoinTicketConnector(private val coins: List<Coin>) :
    Function<List<IabProduct>, ObservableSource<out List<IabCoin>>> {

    override fun apply(it: List<IabProduct>): ObservableSource<out List<IabCoin>> {

        val iabCoins = ArrayList<IabCoin>()
        // Output follows the order of coins, not of products.
        for (coin in coins) {
            for (product in it) {
                // Ids match case-insensitively, and only the first matching product is used per
                // coin.
                if (coin.coinItemId.equals(product.productId, ignoreCase = true)) {
                    iabCoins.add(IabCoin(coin, product))
                    break
                }
            }
        }
        return Observable.just(iabCoins)
    }
}
