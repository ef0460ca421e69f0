package com.naver.vapp.ui.globaltab.more.store.vliveplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.TicketV2
import java.io.Serializable

/**
 * Navigation arguments for the product screen. Every field is optional and defaults to null.
 */
data class ProductFragmentArgs(
    val productId: String? = null,
    val ticketId: String? = null,
    val ticket: TicketV2? = null,
    val product: Product? = null
) : NavArgs {

    /**
     * Bundle keys must match the ones fromBundle reads. Each object is stored as Parcelable when
     * its type allows it, otherwise as Serializable.
     */
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("ticketId", this.ticketId)
        // If the type is neither, the key is never written, and fromBundle then returns null for
        // it.
        if (Parcelable::class.java.isAssignableFrom(TicketV2::class.java)) {
            result.putParcelable("ticket", this.ticket as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TicketV2::class.java)) {
            result.putSerializable("ticket", this.ticket as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.putSerializable("product", this.product as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            // The class loader must be set before get(), so custom Parcelable types can be rebuilt
            // from the bundle.
            bundle.classLoader = ProductFragmentArgs::class.java.classLoader
            // A missing key gives null, matching the constructor defaults. Here `product` holds
            // the productId string.
            val product = if (bundle.containsKey("productId")) {
                bundle.getString("productId")
            } else null

            val ticketId = if (bundle.containsKey("ticketId")) {
                bundle.getString("ticketId")
            } else null

            val ticket = if (bundle.containsKey("ticket")) {
                // Reading a ticket of a type that cannot go in a Bundle throws instead of
                // returning a wrong value.
                if (!Parcelable::class.java.isAssignableFrom(TicketV2::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TicketV2::class.java)
                ) {
                    throw UnsupportedOperationException(TicketV2::class.java.name +
                        " must implement Parcelable or Serializable or must be" +
                        " an Enum.")
                }

                bundle.get("ticket") as TicketV2?
            } else null

            val product2 = if (bundle.containsKey("product")) {
                if (!Parcelable::class.java.isAssignableFrom(Product::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Product::class.java)
                ) {
                    throw UnsupportedOperationException(Product::class.java.name +
                        " must implement Parcelable or Serializable or must " +
                        "be an Enum.")
                }
                bundle.get("product") as Product?
            } else null

            // The order is positional: productId, ticketId, ticket, product.
            return ProductFragmentArgs(product, ticketId, ticket, product2)
        }
    }

}
