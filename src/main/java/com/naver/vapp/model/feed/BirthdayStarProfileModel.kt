package com.naver.vapp.model.feed

import com.naver.vapp.model.vfan.post.Channel
import com.squareup.moshi.JsonClass

/**
 * Both fields are required; a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class BirthdayStarProfileModel(
	val profile: Profile,
	val channel: Channel
)
