package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model

import com.naver.vapp.VApplication
import com.naver.vapp.base.util.getCurrency
import com.naver.vapp.base.util.getOriginalPriceText
import com.naver.vapp.base.util.getPrice
import com.naver.vapp.base.util.getPriceText
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.SaleStatus
import com.naver.vapp.model.store.UserCoin

/**
 * Pairs a product with the user's coin balance so price getters can take the balance into account.
 */
data class ProductInfo(val userCoin: UserCoin, val product: Product) {

    fun isOnSaleWithPolicies() : Boolean {
        return product.saleStatus == SaleStatus.SALE &&
                !product.pricePolicies.isNullOrEmpty()
    }

    fun getProductTitle() : String {
        return product.title ?: ""
    }

    fun getProductImageUrl() : String {
        return product.imageUrl ?: ""
    }

    fun getFormattedPrice(): String {
        return product.getPriceText(VApplication.getContext(), userCoin)
    }

    fun getPriceText(): String {
        return product.getOriginalPriceText(VApplication.getContext(), userCoin)
    }

    fun getPriceAmount(): Float {
        return product.getPrice(userCoin)
    }

    fun getPriceDescription(): String {
        return product.getCurrency(userCoin)
    }

    /**
     * Discount comes from the first price policy only; off sale, no policies, or a null rate all
     * give 0.
     */
    fun getDiscountRate(): Int {
        if (isOnSaleWithPolicies())
            product.pricePolicies?.let {
                return it.firstOrNull()?.policyPriceDcRate ?: 0
            }

        return 0
    }

    fun getTotalCoinAmount() : Int {
        return userCoin.totalAmount
    }

    fun isUpcoming() = product.isFuture()

    fun hasRights() = product.hasRights()

    /** The product can be bought: it is on sale with price policies and not owned yet. */
    fun isPurchasable() = isOnSaleWithPolicies() && !hasRights()

    /**
     * Preview is offered only to users without rights whose product data has previewYn true; null
     * data gives false.
     */
    fun isPreviewAvailable() : Boolean  {
        return !hasRights() && product.data?.previewYn == true
    }


}
