package com.naver.vapp.ui.globaltab.more.store

import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.common.ProductChannelInfo

/**
 * Groups the user's coins, the product and its channel info for one product screen.
 */
data class ProductData(
        var userCoin: UserCoin,
        var product: Product,
        var channelInfo : ProductChannelInfo
)
