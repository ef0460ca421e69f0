package com.naver.vapp.model.common

import com.squareup.moshi.JsonClass

/**
 * All fields are nullable with no defaults, so any missing key reads as null.
 */
@JsonClass(generateAdapter = true)
data class Page(
    val previousParams: PageParams?,
    val nextParams: PageParams?,
    var page: Int?,
    var pageSize: Int?,
    var offset: Int?
)
