package com.naver.vapp.model.channelhome

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * -1 is the value used when the JSON has no "value" field.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ChannelVisitModel(
    val value: Long = -1L
)
