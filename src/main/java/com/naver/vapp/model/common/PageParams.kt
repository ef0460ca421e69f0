package com.naver.vapp.model.common

import com.squareup.moshi.JsonClass

/**
 * Moshi code generation pairs this class with PageParamsJsonAdapter by name.
 */
@JsonClass(generateAdapter = true)
data class PageParams(
    val before: String?,
    val after: String?,
    val limit: String?,
)
