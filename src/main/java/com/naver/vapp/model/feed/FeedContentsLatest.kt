package com.naver.vapp.model.feed

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * createdAt defaults to 0 when the key is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FeedContentsLatest(
        val createdAt:Long = 0
)
