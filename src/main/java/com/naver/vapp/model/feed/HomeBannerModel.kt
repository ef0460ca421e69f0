package com.naver.vapp.model.feed

import com.naver.vapp.model.Badge
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so any missing key in a banner object falls back, with bannerSeq
 * becoming -1.
 */
@JsonClass(generateAdapter = true)
data class HomeBannerModel(
    val bannerSeq: Long = -1L,
    val badge: Badge? = null,
    val firstTitle: String = "",
    val secondTitle: String = "",
    val subTitle: String = "",
    val thumbUrl: String = "",
    val appNewScheme : String = ""
)
