package com.naver.vapp.model.feed

import com.squareup.moshi.JsonClass

/**
 * Every property defaults to an empty string, so a JSON object missing any key still builds.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    val birthday: String = "",
    val officialName: String = "",
    val profileImageUrl: String = "",
    val scheduleId: String = ""
)
