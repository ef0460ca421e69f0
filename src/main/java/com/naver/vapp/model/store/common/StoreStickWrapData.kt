package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen produces StoreStickWrapDataJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class StoreStickWrapData(
        val lightSticks: MutableList<StoreStick>
)
