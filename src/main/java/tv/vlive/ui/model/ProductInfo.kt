package tv.vlive.ui.model

import com.naver.vapp.model.v2.store.Product
import com.naver.vapp.model.v2.store.SaleStatus
import com.naver.vapp.model.v2.store.UserCoin

class ProductInfo(@JvmField val userCoin: UserCoin, @JvmField val product: Product) {
    @JvmField
    val title: String = product.title
    @JvmField
    val imageUrl: String = product.imageUrl
    @JvmField
    val totalAmount: Int = userCoin.totalAmount
    @JvmField
    val onSale: Boolean = when (product.saleStatus) {
        SaleStatus.SALE -> product.pricePolicies.isNotEmpty()
        else -> {
            false
        }
    }
    @JvmField
    val discountRate: Int = if (onSale) product.pricePolicies[0].policyPriceDcRate else 0

    @JvmField
    val future: Boolean = product.isFuture()
    @JvmField
    val hasRights: Boolean = product.hasRights()
    /**
     * Preview applies only to products the user has no rights to; a null data or previewYn counts
     * as no preview.
     */
    @JvmField
    val preview: Boolean = !hasRights && product.data?.previewYn == true
    @JvmField
    val currency: String = product.getCurrency(userCoin)
    @JvmField
    val price: Float = product.getPrice(userCoin)
    @JvmField
    val priceText: String = product.getPriceText(userCoin)
    @JvmField
    val originalPriceText: String = product.getOriginalPriceText(userCoin)
}
