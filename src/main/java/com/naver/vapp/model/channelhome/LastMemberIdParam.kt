package com.naver.vapp.model.channelhome

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * memberId has no default, so JSON without it fails to parse.
 */
@Keep
@JsonClass(generateAdapter = true)
data class LastMemberIdParam(
    val memberId: String
)
