package com.naver.vapp.model.common

import com.squareup.moshi.JsonClass

/**
 * 태그 목록 모델
 */
@JsonClass(generateAdapter = true)
data class TagListModel(
    val tagList: List<TagModel> = ArrayList()
)
