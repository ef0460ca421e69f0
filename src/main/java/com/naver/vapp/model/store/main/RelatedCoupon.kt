package com.naver.vapp.model.store.main

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelable and JSON-serializable; both fields are required because neither has a default.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RelatedCoupon(
  var couponNo: Int,
  var hasRedeemCode: Boolean
) : Parcelable
