package com.naver.vapp.shared.downloader.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VodDownInfoVideoListDownloadModel {
    var label: String? = null
    var keys = mutableListOf<VodDownInfoKeyModel>()
    var type = ""
    var format = ""
}
