package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class. Any angle missing from the JSON defaults to 0F.
 */
@JsonClass(generateAdapter = true)
data class ProjectionHeader(
    val roll : Float = 0F,
    val pitch : Float = 0F,
    val yaw : Float = 0F
)
