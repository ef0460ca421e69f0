package com.naver.vapp.model.comment

import com.squareup.moshi.JsonClass

/**
 * Empty-string defaults let JSON with missing keys still parse.
 */
@JsonClass(generateAdapter = true)
data class TranslationModel(
        val resultData: String = "",
        val targetLanguage: String = ""
)
