package com.naver.vapp.model.search

import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonClass

/**
 * Both fields have defaults, so an empty JSON object decodes to zero and an empty list.
 */
@JsonClass(generateAdapter = true)
data class SearchVideoListModel(
    val totalCount: Long = 0,
    val videoList: List<VideoModel>? = emptyList()
)
