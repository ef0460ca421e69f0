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

/**
 * Null only when list is empty; a non-empty list with nothing encoding-completed yields an empty
 * list, not null.
 */
val EndVodPlayInfoVideosModel.validList: List<VodPlayInfoModel>?
    get() = if (list.isEmpty()) null else ArrayList<VodPlayInfoModel>()
        .also { result -> list.asSequence().filter { it.isEncodingCompleted }.toCollection(result) }
