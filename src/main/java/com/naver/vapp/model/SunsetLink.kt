package com.naver.vapp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Both fields default to "" so a link object missing either key still parses.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SunsetLink(
    val text: String = "",
    val url: String = ""
)
