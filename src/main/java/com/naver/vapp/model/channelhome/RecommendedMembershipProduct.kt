package com.naver.vapp.model.channelhome

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedMembershipProduct(
    val productId: String = "",
    val name: String = "",
    val coverImg: String = "",
    val coverImgColor: String = "#ffffff",
    val recommendedText: String = ""
) {
    /**
     * Null when productId is empty, not numeric, or beyond the Long range.
     */
    val longProductId: Long?
        get() = productId.toLongOrNull()
}
