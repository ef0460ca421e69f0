package tv.vlive.ui.model

import com.naver.vapp.model.v2.store.Product
import com.naver.vapp.model.v2.store.UserCoin

/**
 * Pairs a product with the user's coin balance so its price can be worked out with the extensions
 * here.
 */
class RelatedProduct(@JvmField val product: Product, @JvmField val userCoin: UserCoin) {
}
