package tv.vlive.ui.v2Playback

import com.naver.vapp.model.v2.store.Product
import io.reactivex.functions.Consumer

/**
 * Logs each emitted product list as is, including a null list or null entries.
 */
internal class ProductsConsumer(private val context: V2PlaybackContext)
    : Consumer<List<Product?>?> {

    override fun accept(products: List<Product?>?) {
        context.logMessage("products", products)
    }

}
