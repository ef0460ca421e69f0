package com.naver.vapp.model.store.common

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class; the "videos" key is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class StoreVideoWrapData(val videos: List<StoreVideo>)
