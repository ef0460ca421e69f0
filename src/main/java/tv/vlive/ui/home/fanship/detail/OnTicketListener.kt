package tv.vlive.ui.home.fanship.detail

import android.content.Context
import com.naver.vapp.model.v.Fanship

/**
 * Ticket actions from the detail list; each call carries the package and the product it belongs
 * to.
 */
interface OnTicketListener {
    fun onTicketSelected(context: Context, productPackage: Fanship.ProductPackage, product: Fanship.Product)
    fun onTicketPurchased(context: Context, productPackage: Fanship.ProductPackage, product: Fanship.Product)
    fun onTicketGift(context: Context, productPackage: Fanship.ProductPackage, product: Fanship.Product)
    fun onTicketRefund(context: Context, productPackage: Fanship.ProductPackage, product: Fanship.Product)
}
