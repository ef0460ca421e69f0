package com.naver.vapp.model.feed

import com.naver.vapp.model.PostV2
import com.naver.vapp.model.common.VideoModel
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so an empty JSON object yields a Content with neither set.
 */
@JsonClass(generateAdapter = true)
data class Content(
	var video: VideoModel? = null,
	var post: PostV2? = null
)
