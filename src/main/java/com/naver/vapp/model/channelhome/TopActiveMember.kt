package com.naver.vapp.model.channelhome

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a JSON object with none of these keys still parses into a member
 * with empty strings and ranking 0.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TopActiveMember(
    val memberId: String = "",
    val profileImageUrl: String? = "",
    val nickname: String? = "",
    val ranking: Long = 0,
    val rankingDiff: String = ""
)
