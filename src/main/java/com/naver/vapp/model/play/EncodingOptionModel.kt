package com.naver.vapp.model.play

import com.squareup.moshi.JsonClass

/**
 * All defaults let an empty JSON object decode to an empty, incomplete option.
 */
@JsonClass(generateAdapter = true)
data class EncodingOptionModel(
    val id: String = "",
    val name: String = "",
    val profile: String = "",
    val isEncodingComplete: Boolean = false
)
