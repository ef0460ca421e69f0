package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * Moshi generates DimensionRenderingJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class DimensionRendering(
    val sphericalVideoV1: SphericalVideo? = null,
)
