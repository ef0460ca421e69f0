package com.naver.vapp.ui.globaltab.more.purchased

import com.naver.vapp.model.store.ItemPurchaseV2
import com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.ErrorType

/**
 * Rows of the purchased list; ErrorItem does not extend this class, so a when over VlivePlusModel
 * never sees it.
 */
sealed class VlivePlusModel {
    data class TicketItem(
        val itemPurchase: ItemPurchaseV2,
        var relatedProducts: List<WrapProduct>?
    ) : VlivePlusModel()

    data class ProductItem(val product: WrapProduct) : VlivePlusModel()
    data class ErrorItem(val errorType: ErrorType)
    object IgnoreItem : VlivePlusModel()
}
