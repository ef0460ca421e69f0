package com.naver.vapp.shared.downloader.model

import com.naver.vapp.model.end.EndVodPlayInfoCaptionsModel
import com.naver.vapp.model.end.EndVodPlayInfoThumbnailModel
import com.squareup.moshi.JsonClass

/**
 * All parts are optional, so an empty JSON object parses into a model with three nulls.
 */
@JsonClass(generateAdapter = true)
data class VodDownInfoModel(
        val videos: VodDownInfoVideoModel? = null,
        val captions: EndVodPlayInfoCaptionsModel? = null,
        val thumbnails: EndVodPlayInfoThumbnailModel? = null
)
