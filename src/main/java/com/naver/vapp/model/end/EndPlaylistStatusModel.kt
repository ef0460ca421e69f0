package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * A missing videoList key yields an empty list.
 */
@JsonClass(generateAdapter = true)
data class EndPlaylistStatusModel(
    val videoList: List<EndLiveStatusModel> = mutableListOf()
)
