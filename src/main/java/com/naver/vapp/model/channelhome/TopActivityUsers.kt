package com.naver.vapp.model.channelhome

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Neither field has a default, so both keys must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TopActivityUsers(
    val updatedAt: String,
    val members: List<TopActiveMember>
)
