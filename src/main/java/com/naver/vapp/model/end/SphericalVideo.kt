package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so any subset of the fields can be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class SphericalVideo(
    val projectionType: String = "",
    val stereoMode: String = "",
    val projectionHeader: ProjectionHeader? = null
)
