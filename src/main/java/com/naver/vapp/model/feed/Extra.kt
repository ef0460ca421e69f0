package com.naver.vapp.model.feed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Both values are Android resource-style ints: a packed colour and a drawable id.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Extra(
        @ColorInt
        val backgroundColor: Int,

        @DrawableRes
        val hatIconRes: Int
) {
}
