package com.naver.vapp.model.end

import com.squareup.moshi.JsonClass

/**
 * All fields default to empty strings, so absent keys in JSON still produce a complete instance.
 */
@JsonClass(generateAdapter = true)
data class EndVodPlayInfoStreamKeyModel(
        val type: String = "",
        val name: String = "",
        val value: String = ""
)
