package com.naver.vapp.shared.downloader.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodDownInfoVideoModel(
    val type: String = "",
    val hasPreview: Boolean = false,
    val canAutoPlay: Boolean = false,
    @Json(name = "list") var _list: List<VodDownInfoVideoListModel>? = null) {

    // videos ordered from the highest bitrate to the lowest
    val sortedVideoList
        get() = _list?.sortedWith(Comparator { lhs, rhs ->
            when {
                // Reversed comparison: a higher bitrate sorts first; equal bitrates keep their
                // input order because the sort is stable.
                lhs.getVideoBitrate() < rhs.getVideoBitrate() -> 1
                lhs.getVideoBitrate() == rhs.getVideoBitrate() -> 0
                else -> -1
            }
        }) ?: arrayListOf()
}
