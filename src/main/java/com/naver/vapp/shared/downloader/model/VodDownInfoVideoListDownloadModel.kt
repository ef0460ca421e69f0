package com.naver.vapp.shared.downloader.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VodDownInfoVideoListDownloadModel {
    var label: String? = null
    var keys: List<VodDownInfoKeyModel> = mutableListOf()
    // Download size in bytes as the server sends it (a numeric string).
    var size: String? = null
    var source: String = ""
    var sourceType: String = ""
    var type = ""
    var format = ""
}
