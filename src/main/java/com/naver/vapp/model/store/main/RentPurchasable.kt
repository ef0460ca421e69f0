package com.naver.vapp.model.store.main

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Both properties have defaults, so the generated adapter treats either key as optional.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RentPurchasable(
  val purchasable: Boolean = false,
  val rightPeriod: Int = 0
)
