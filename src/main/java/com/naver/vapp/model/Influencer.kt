package com.naver.vapp.model

import com.squareup.moshi.JsonClass

/**
 * Defaults apply only when a key is absent; an explicit null fails in the adapter.
 */
@JsonClass(generateAdapter = true)
data class Influencer(
        val interlocked: Boolean = true,
        val destinationUrl: String = ""
)
