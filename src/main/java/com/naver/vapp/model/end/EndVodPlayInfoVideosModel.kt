package com.naver.vapp.model.end

import com.naver.vapp.model.play.VodPlayInfoModel
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an empty JSON object parses into a model of empty strings, false
 * flags, an empty list and no dimensionRendering.
 */
@JsonClass(generateAdapter = true)
data class EndVodPlayInfoVideosModel(
    val type: String = "",
    val hasPreview: Boolean = false,
    val isPreview: Boolean = false,
    val isMultiTrack: Boolean = false,
    val dimension: String = "",
    val list: List<VodPlayInfoModel> = ArrayList(),
    val dimensionRendering: DimensionRendering? = null
)
