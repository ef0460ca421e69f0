package com.naver.vapp.model.comment

import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so absent JSON keys give empty values.
 */
@JsonClass(generateAdapter = true)
data class ConfigInfoModel(
        val default: String = "",
        val setting: Map<String, String> = HashMap(),
        val mapping: Map<String, List<String>> = HashMap(),
)
