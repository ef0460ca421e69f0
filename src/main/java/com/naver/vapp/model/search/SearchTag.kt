package com.naver.vapp.model.search

import com.naver.vapp.model.common.TagModel
import com.squareup.moshi.JsonClass

/**
 * tagList has no default, so its generated adapter fails when the key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class SearchTag(
    val tagList: List<TagModel>
)
