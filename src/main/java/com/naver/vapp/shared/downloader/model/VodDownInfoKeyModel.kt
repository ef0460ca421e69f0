package com.naver.vapp.shared.downloader.model

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to an empty string, so a missing JSON key yields "" rather than null.
 */
@JsonClass(generateAdapter = true)
data class VodDownInfoKeyModel(
    val type: String = "",
    val name: String = "",
    val value: String = "",
)
