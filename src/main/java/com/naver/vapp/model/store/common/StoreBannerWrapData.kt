package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonClass

/**
 * banners is non-null, so its adapter rejects JSON that lacks it or sets it to null.
 */
@JsonClass(generateAdapter = true)
data class StoreBannerWrapData(
    val banners: List<StoreBanner>
)
