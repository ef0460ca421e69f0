package com.naver.vapp.base.store

import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.store.Coin

import io.reactivex.functions.Function

/**
 * Keeps only the coin, dropping the user info paired with it.
 */
object GetGiftCoinMapper : Function<Pair<Coin, UserInfoModel>, Coin> {
    override fun apply(t: Pair<Coin, UserInfoModel>): Coin = t.first
}
