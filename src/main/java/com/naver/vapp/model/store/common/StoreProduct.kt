package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parameters with defaults take those values when absent from JSON. The others are nullable and
 * need no default.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoreProduct(
    var productId: String?,
    var saleStatus: String?,
    var saleStartAt: Long = 0L,
    var saleEndAt: Long = 0L,
    var policyPriceCurrency: String?,
    var policyPrice: Long = -1L,
    var policyCostPrice: Long = -1L,
    var policyPriceDcType: String?,
    var policyPriceDcAmount: Long?
) : Parcelable
