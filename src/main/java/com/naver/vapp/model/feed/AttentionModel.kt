package com.naver.vapp.model.feed

import com.squareup.moshi.JsonClass

/**
 * Only title lacks a default, so the adapter requires it while id and landingUrl may be absent
 * from the JSON.
 */
@JsonClass(generateAdapter = true)
data class AttentionModel(
    val id: String = "",
    val landingUrl: String = "",
    val title: String
)
