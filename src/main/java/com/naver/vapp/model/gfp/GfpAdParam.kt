package com.naver.vapp.model.gfp

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from removing or renaming the class, which the adapter's reflective
 * constructor lookup depends on.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GfpAdParam(
    val pt: String = "",
    val ot: String = "",
    val v_theme: String = "",
    val v_media: String = "",
    val calp: String = "",
    val cc: String = ""
)
