package com.naver.vapp.model.myfanship.welcomekit

import com.squareup.moshi.JsonClass

/**
 * price defaults to 0 when missing, so a zero fee and an absent fee look the same.
 */
@JsonClass(generateAdapter = true)
data class DeliveryFee(
        var ticketId: String? = null,
        var currency: String? = null,
        var price: Float = 0f
)
