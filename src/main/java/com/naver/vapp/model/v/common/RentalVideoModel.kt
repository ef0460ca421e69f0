package com.naver.vapp.model.v.common

import com.naver.vapp.model.v2.store.Product
import com.naver.vapp.model.v2.store.UserCoin

class RentalVideoModel(
        val videoModel: VideoModel,
        var product: Product? = null,
        val userCoin: UserCoin) {

    fun hasProduct(): Boolean {
        return product != null
    }

    /**
     * False when there is no product, so a missing product never counts as rented.
     */
    fun isOnRental(): Boolean {
        if (hasProduct()) {
            if (product!!.isOnRental()) {
                return true
            }
        }

        return false
    }
}
