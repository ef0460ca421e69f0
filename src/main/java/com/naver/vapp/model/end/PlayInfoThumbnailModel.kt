package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds PlayInfoThumbnailModelJsonAdapter from this class. The defaults apply when
 * a key is absent from the JSON, but not when it is explicitly null.
 */
@JsonClass(generateAdapter = true)
data class PlayInfoThumbnailModel(
    val time: Float = 0F,
    val source: String = ""
)
