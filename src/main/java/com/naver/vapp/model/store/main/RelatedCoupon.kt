package com.naver.vapp.model.store.main

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelable and JSON-serializable; couponNo and hasRedeemCode are required, canUse is optional.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RelatedCoupon(
  var couponNo: Int,
  var hasRedeemCode: Boolean,
  // Whether the coupon can still be used; false when the server leaves it out.
  var canUse: Boolean = false
) : Parcelable
