package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model

import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.UserCoin

class RentalVideoModel(
    val videoModel: VideoModel,
    var product: Product? = null,
    val userCoin: UserCoin
) {
    fun hasProduct() = product != null

    /**
     * The null check in hasProduct() runs first, so product!! cannot throw here.
     */
    fun isProductOnRental() = hasProduct() && product!!.isOnRental()
}
