package com.naver.vapp.model.channel

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Property names match the JSON keys exactly; any flag absent from the payload reads as false.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AvailableActions(
    val LIVE: Boolean = false,
    val WRITE_POST: Boolean = false,
    val WRITE_SCHEDULE: Boolean = false
)
