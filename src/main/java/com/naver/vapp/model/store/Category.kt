package com.naver.vapp.model.store

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Category (

    var categoryId: String? = null,
    var title : String? = null
) : Parcelable {
    /**
     * Matches the id "DELIVERY" in any letter case; a null categoryId gives false.
     */
    fun isDeliveryFee(): Boolean {
        return ID_DELIVERY.equals(categoryId, ignoreCase = true)
    }

    companion object {
        private const val ID_DELIVERY = "DELIVERY"
    }
}
