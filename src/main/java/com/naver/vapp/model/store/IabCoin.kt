package com.naver.vapp.model.store

import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so parsing fails if coin or product is missing.
 */
@JsonClass(generateAdapter = true)
data class IabCoin(
    val coin: Coin,
    val product: IabProduct
)
