package com.naver.vapp.model.channel

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Paging has no default, so it must be present; data and totalCount may be left out.
 */
@Keep
@JsonClass(generateAdapter = true)
data class JoinedChannelModel(
    val data: List<JoinedChannelDataModel> = emptyList(),
    val paging: PagingModel,
    val totalCount: Long = 0
)
