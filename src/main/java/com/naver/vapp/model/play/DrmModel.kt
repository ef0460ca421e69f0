package com.naver.vapp.model.play

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so any key may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class DrmModel(
    val licenseUrl: String = "",
    val source: String = "",
    val sourceFrom: String = "",
    val type: String = ""
)
