package com.naver.vapp.shared.downloader.model

import com.naver.vapp.model.play.BitrateModel
import com.naver.vapp.model.play.EncodingOptionModel
import com.squareup.moshi.JsonClass

/**
 * Every constructor parameter has a default. The generated adapter relies on this through the
 * synthetic default constructor.
 */
@JsonClass(generateAdapter = true)
data class VodDownInfoVideoListModel constructor(
    val duration: Double = 0.0,
    val size: Long = 0,
    val type: String = "",
    val encodingOption: EncodingOptionModel? = null,
    val bitrate: BitrateModel? = null,
    val download: VodDownInfoVideoListDownloadModel? = null
)
