package com.naver.vapp.model.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an empty JSON object gives empty strings and an empty list.
 */
@JsonClass(generateAdapter = true)
@Keep
data class EndLiveThumbnail(
    val snapshotThumbnailTemplate: String = "",
    val timeMachineThumbnailTemplate: String = "",
    val types: List<String> = listOf()
)
