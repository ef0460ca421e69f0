package tv.vlive.ui.v2Playback

import com.naver.vapp.model.v2.store.Product

import io.reactivex.functions.Consumer

/**
 * The product may be null, and a null is logged as is.
 */
class ProductLogger(private val context: V2PlaybackContext) : Consumer<Product?> {
    override fun accept(product: Product?) {
        context.logMessage("product", product)
    }
}
